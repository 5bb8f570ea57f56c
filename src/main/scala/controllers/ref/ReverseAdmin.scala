/*
 * Builds handler references for the admin controller's actions, one method per route. Each method
 * pairs a call to the matching controller action with a HandlerDef recording the controller name,
 * action name, parameter types, HTTP verb, a comment string and the route's path. Every method
 * looks up the controller instance afresh through the global settings, and the class holds no
 * fields, so the methods share no state and can be called in any order. Each path is the routes
 * prefix followed by a fixed suffix, and parameterised routes embed a pattern for their dynamic
 * segment.
 */
import play.api.Play
import play.core.Router.HandlerDef

import models.UUID

import Routes.{ prefix => _prefix }

package controllers.ref {

  // Handler references for controllers.Admin; the controller instance comes from the running
  // application's global settings, or from the default global when no application is running.
  class ReverseAdmin {

    /**
     * The empty Seq in the HandlerDef says the action takes no parameters; it has to list the
     * action's parameter types in order, as deleteIndex and editRole do.
     */
    def newAdmin(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).newAdmin(), HandlerDef(this, "controllers.Admin", "newAdmin", Seq(), "GET", """""", _prefix + """admin/addAdmin""")
    )
                  

    /**
     * Like most methods here this is a parameterless GET route; only the action name and path
     * suffix differ from its neighbours.
     */
    def getIndexers(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).getIndexers(), HandlerDef(this, "controllers.Admin", "getIndexers", Seq(), "GET", """""", _prefix + """admin/indexers""")
    )
                  

    def getIndexes(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).getIndexes(), HandlerDef(this, "controllers.Admin", "getIndexes", Seq(), "GET", """""", _prefix + """admin/indexes""")
    )
                  

    def listRoles(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).listRoles(), HandlerDef(this, "controllers.Admin", "listRoles", Seq(), "GET", """""", _prefix + """admin/roles""")
    )
                  

    def getExtractors(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).getExtractors(), HandlerDef(this, "controllers.Admin", "getExtractors", Seq(), "GET", """""", _prefix + """admin/extractors""")
    )
                  

    /**
     * DELETE on the bare admin/index path; deleteIndex uses the same verb but needs one more
     * segment, so a request to admin/index/abc reaches deleteIndex and not this method.
     */
    def deleteAllIndexes(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).deleteAllIndexes(), HandlerDef(this, "controllers.Admin", "deleteAllIndexes", Seq(), "DELETE", """""", _prefix + """admin/index""")
    )
                  

    def getSections(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).getSections(), HandlerDef(this, "controllers.Admin", "getSections", Seq(), "GET", """""", _prefix + """admin/sections""")
    )
                  

    /**
     * GET admin/listAdmins, no parameters; the action is resolved through the same global-settings
     * lookup as every other method.
     */
    def listAdmins(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).listAdmins(), HandlerDef(this, "controllers.Admin", "listAdmins", Seq(), "GET", """""", _prefix + """admin/listAdmins""")
    )
                  

    def adminIndex(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).adminIndex(), HandlerDef(this, "controllers.Admin", "adminIndex", Seq(), "GET", """""", _prefix + """admin/indexAdmin""")
    )
                  

    /**
     * Registered as POST, so only a POST request to admin/submitNew is described by this handler;
     * a GET to the same path is not.
     */
    def submitNew(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).submitNew(), HandlerDef(this, "controllers.Admin", "submitNew", Seq(), "POST", """""", _prefix + """admin/submitNew""")
    )
                  

    /**
     * POST with no path parameter; anything the action needs arrives in the request rather than in
     * the URL.
     */
    def createIndex(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).createIndex(), HandlerDef(this, "controllers.Admin", "createIndex", Seq(), "POST", """""", _prefix + """admin/createIndex""")
    )
                  

    def secureTest(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).secureTest(), HandlerDef(this, "controllers.Admin", "secureTest", Seq(), "GET", """""", _prefix + """admin/secureTest""")
    )
                  

    def getAdapters(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).getAdapters(), HandlerDef(this, "controllers.Admin", "getAdapters", Seq(), "GET", """""", _prefix + """admin/adapters""")
    )
                  

    /**
     * GET on the literal admin/roles/new path; its POST counterpart is submitCreateRole below, at
     * a different path.
     */
    def createRole(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).createRole(), HandlerDef(this, "controllers.Admin", "createRole", Seq(), "GET", """""", _prefix + """admin/roles/new""")
    )
                  

    /**
     * POST to admin/roles/submitNew; the verb and the path both differ from createRole, so the two
     * handlers never describe the same request.
     */
    def submitCreateRole(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).submitCreateRole(), HandlerDef(this, "controllers.Admin", "submitCreateRole", Seq(), "POST", """""", _prefix + """admin/roles/submitNew""")
    )
                  

    /**
     * The String id is passed straight to the action, and Seq(classOf[String]) records its type.
     * The pattern [^/]+ needs one or more characters with no slash: if the prefix were "/", then
     * "/admin/index/abc" yields id "abc", while "/admin/index/" or "/admin/index/a/b" would not
     * match.
     */
    def deleteIndex(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).deleteIndex(id), HandlerDef(this, "controllers.Admin", "deleteIndex", Seq(classOf[String]), "DELETE", """""", _prefix + """admin/index/$id<[^/]+>""")
    )
                  

    /**
     * Registered under GET, so a plain link or browser navigation to admin/reindexFiles matches
     * it.
     */
    def reindexFiles(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).reindexFiles(), HandlerDef(this, "controllers.Admin", "reindexFiles", Seq(), "GET", """""", _prefix + """admin/reindexFiles""")
    )
                  

    def getMetadataDefinitions(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).getMetadataDefinitions(), HandlerDef(this, "controllers.Admin", "getMetadataDefinitions", Seq(), "GET", """""", _prefix + """admin/metadata/definitions""")
    )
                  

    def viewDumpers(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).viewDumpers(), HandlerDef(this, "controllers.Admin", "viewDumpers", Seq(), "GET", """""", _prefix + """admin/dataDumps""")
    )
                  

    /**
     * Parameterless GET at admin/test, built the same way as secureTest above.
     */
    def test(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).test(), HandlerDef(this, "controllers.Admin", "test", Seq(), "GET", """""", _prefix + """admin/test""")
    )
                  

    /**
     * The id is typed as models.UUID, and Seq(classOf[UUID]) must agree with it. The pattern
     * captures the single segment between roles/ and /edit, so "admin/roles/X/edit" gives id "X"
     * before conversion to UUID.
     */
    def editRole(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).editRole(id), HandlerDef(this, "controllers.Admin", "editRole", Seq(classOf[UUID]), "GET", """""", _prefix + """admin/roles/$id<[^/]+>/edit""")
    )
                  

    /**
     * POST with no path parameter, so the role being updated is not identified in the URL.
     */
    def updateRole(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).updateRole(), HandlerDef(this, "controllers.Admin", "updateRole", Seq(), "POST", """""", _prefix + """admin/roles/update""")
    )
                  

    /**
     * Same id pattern as deleteIndex, but with a trailing /build segment and POST instead of
     * DELETE; "admin/index/abc/build" therefore matches here with id "abc" and never matches
     * deleteIndex.
     */
    def buildIndex(id:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).buildIndex(id), HandlerDef(this, "controllers.Admin", "buildIndex", Seq(classOf[String]), "POST", """""", _prefix + """admin/index/$id<[^/]+>/build""")
    )
                  

    def sensors(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).sensors(), HandlerDef(this, "controllers.Admin", "sensors", Seq(), "GET", """""", _prefix + """admin/sensors""")
    )
                  

    /**
     * The sixth HandlerDef argument is the comment string: it is empty in every other method, but
     * here it holds a multi-line section banner.
     */
    def customize(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).customize(), HandlerDef(this, "controllers.Admin", "customize", Seq(), "GET", """ ----------------------------------------------------------------------
 ADMIN PAGES
 ----------------------------------------------------------------------""", _prefix + """admin/customize""")
    )
                  

    /**
     * DELETE with a UUID id that comes after the literal "delete" segment, unlike editRole where
     * the id comes before "edit"; "admin/roles/delete/X" gives id "X".
     */
    def removeRole(id:UUID): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).removeRole(id), HandlerDef(this, "controllers.Admin", "removeRole", Seq(classOf[UUID]), "DELETE", """""", _prefix + """admin/roles/delete/$id<[^/]+>""")
    )
                  

    /**
     * Last of the parameterless GET routes: it resolves the controller and builds a HandlerDef
     * with an empty parameter list for admin/measures.
     */
    def getMeasures(): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Admin]).getMeasures(), HandlerDef(this, "controllers.Admin", "getMeasures", Seq(), "GET", """""", _prefix + """admin/measures""")
    )
                  

  }

}
