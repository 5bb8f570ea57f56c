package controllers

import play.core.Router.HandlerDef

package object ref {

  /**
   * Adapts the handler references' 7-argument HandlerDef calls (reference, controller, method,
   * parameter types, verb, comments, path) to Play 2.3's HandlerDef, which takes the class loader
   * of the reference and a router package ("" for the default router) in place of the reference.
   */
  implicit class HandlerDefOfRef(val companion: HandlerDef.type) extends AnyVal {
    def apply(ref: AnyRef, controller: String, method: String, parameterTypes: Seq[Class[_]],
              verb: String, comments: String, path: String): HandlerDef =
      HandlerDef(ref.getClass.getClassLoader, "", controller, method, parameterTypes, verb, comments, path)
  }
}
