/*
 * Builds, for each action of controllers.Spaces, a HandlerRef that pairs the invoked action with a
 * HandlerDef describing it: controller and method names, the runtime classes of its parameters,
 * the HTTP verb, a comment string and a path pattern. Each pattern is the routes prefix, imported
 * here as _prefix, followed by the action's own path. The controller instance is looked up again
 * on every call through the current application's global settings. No state is kept between calls,
 * so the methods can be called in any order.
 */
import Routes.{prefix => _prefix}

package controllers.ref {
  import play.core.Router._

  import play.api.mvc._

  import models.UUID

  // Handler references for the controllers.Spaces actions, resolved through the running application's global settings
  class ReverseSpaces {

    /**
     * When no application is running, maybeApplication is None and DefaultGlobal supplies the
     * controller instance, so the reference can still be built without a started app. The
     * $id<[^/]+> part binds id to exactly one non-empty path segment: spaces/abc matches with id
     * abc, but spaces/abc/users does not match this pattern.
     */
    def getSpace(id:UUID, size:Int, direction:String): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).getSpace(id, size, direction), HandlerDef(this, "controllers.Spaces", "getSpace", Seq(classOf[UUID], classOf[Int], classOf[String]), "GET", """""", _prefix + """spaces/$id<[^/]+>"""))
    

    /**
     * index, size and mode do not appear in the pattern spaces/following, so the HandlerDef
     * records them only through the parameter class list, in the same order as the call's
     * arguments.
     */
    def followingSpaces(index:Int, size:Int, mode:String): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).followingSpaces(index, size, mode), HandlerDef(this, "controllers.Spaces", "followingSpaces", Seq(classOf[Int], classOf[Int], classOf[String]), "GET", """""", _prefix + """spaces/following""")
    )
  

    def inviteToSpace(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).inviteToSpace(id), HandlerDef(this, "controllers.Spaces", "inviteToSpace", Seq(classOf[UUID]), "POST", """""", _prefix + """spaces/$id<[^/]+>/invite""")
    )
  

    /**
     * An action with no parameters is described by an empty Seq, matching the empty argument list
     * of the call.
     */
    def submit(): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).submit(), HandlerDef(this, "controllers.Spaces", "submit", Seq(), "POST", """""", _prefix + """spaces/submit""")
    )
  

    def selectExtractors(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).selectExtractors(id), HandlerDef(this, "controllers.Spaces", "selectExtractors", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/extractors""")
    )
  

    def manageUsers(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).manageUsers(id), HandlerDef(this, "controllers.Spaces", "manageUsers", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/users""")
    )
  

    def stagingArea(id:UUID, index:Int, limit:Int): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).stagingArea(id, index, limit), HandlerDef(this, "controllers.Spaces", "stagingArea", Seq(classOf[UUID], classOf[Int], classOf[Int]), "GET", """""", _prefix + """spaces/$id<[^/]+>/stagingArea""")
    )
  

    /**
     * This is the only HandlerDef here whose comment string is not empty; it carries the Spaces
     * section banner. The Option[String] entry records only the erased class Option, so the list
     * does not tell which element type the option holds.
     */
    def list(when:String, date:String, size:Int, mode:String, owner:Option[String], showAll:Boolean): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).list(when, date, size, mode, owner, showAll), HandlerDef(this, "controllers.Spaces", "list", Seq(classOf[String], classOf[String], classOf[Int], classOf[String], classOf[Option[String]], classOf[Boolean]), "GET", """ ----------------------------------------------------------------------
 Spaces
 ----------------------------------------------------------------------""", _prefix + """spaces""")
    )
  

    def newSpace(): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).newSpace(), HandlerDef(this, "controllers.Spaces", "newSpace", Seq(), "GET", """""", _prefix + """spaces/new""")
    )
  

    /**
     * Only id appears in the path; user is listed among the parameter classes but is not part of
     * the pattern.
     */
    def rejectRequest(id:UUID, user:String): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).rejectRequest(id, user), HandlerDef(this, "controllers.Spaces", "rejectRequest", Seq(classOf[UUID], classOf[String]), "GET", """""", _prefix + """spaces/$id<[^/]+>/rejectRequest""")
    )
  

    def updateExtractors(): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).updateExtractors(), HandlerDef(this, "controllers.Spaces", "updateExtractors", Seq(), "POST", """""", _prefix + """spaces/extractors""")
    )
  

    /**
     * Same shape as rejectRequest with a third String, role; the three class entries must stay in
     * the order of the arguments passed to acceptRequest.
     */
    def acceptRequest(id:UUID, user:String, role:String): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).acceptRequest(id, user, role), HandlerDef(this, "controllers.Spaces", "acceptRequest", Seq(classOf[UUID], classOf[String], classOf[String]), "GET", """""", _prefix + """spaces/$id<[^/]+>/acceptRequest""")
    )
  

    def updateSpace(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).updateSpace(id), HandlerDef(this, "controllers.Spaces", "updateSpace", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/updateSpace""")
    )
  

    /**
     * addRequest and updateSpace share the spaces/$id prefix and differ only in the final literal
     * segment, which keeps their patterns apart.
     */
    def addRequest(id:UUID): play.api.mvc.HandlerRef[_] = new HandlerRef(
      play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).addRequest(id), HandlerDef(this, "controllers.Spaces", "addRequest", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/addRequest""")
    )
  

  }

}
