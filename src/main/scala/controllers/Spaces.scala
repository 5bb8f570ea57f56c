/*
 * Serves actions over the Space.all map: forms create and edit spaces, JSON actions list them and
 * manage joining, and one action reports files from a staging folder on disk. withSpace turns an
 * unknown id into NotFound and signedIn turns a request without a user into Unauthorized, so
 * actions nest these guards. Writes go through save, which replaces the space by id. Joining runs
 * from addRequest to acceptRequest or rejectRequest, both gated by pending; inviteToSpace skips
 * the request. Both inviteToSpace and acceptRequest use join, which sets the role and clears any
 * request.
 */
package controllers

import java.io.File
import java.time.{ LocalDate, ZoneId }
import java.util.Date
import models.{ Role, Space, UUID }
import play.api.Play
import play.api.data.{ Form, Forms }
import play.api.data.Forms._
import play.api.libs.json.{ JsObject, Json }
import play.api.mvc._
import scala.util.Try
import services.SignIn

/** Project spaces: create and edit, view and list, members, extractors and the staging area. */
class Spaces extends Controller {

  private val spaceForm = Form(tuple("id" -> optional(text), "name" -> nonEmptyText, "description" -> default(text, "")))
  /**
   * The role must name an existing Role, checked against Role.all when the form binds, so roles
   * must be created first.
   */
  private val inviteForm = Form(tuple("email" -> email, "role" -> text.verifying("Unknown role", Role.named(_).isDefined)))
  private val extractorsForm =
    // Each extractor must be in the extractors settings list; the list binds from indexed fields
    // such as extractors[].
    Form(single("extractors" -> Forms.list(text.verifying("Unknown extractor", Admin.choices("extractors").contains(_)))))

  /** The space form, with its id field when the form holds an id. */
  private def spacePage(form: Form[_]) =
    // The id field is shown only when the form holds an id value. A blank form therefore creates
    // on submit, while the form filled by updateSpace carries the id back.
    FormPage("Space", form, routes.Spaces.submit(), form("id").value.map(_ => "id").toSeq ++ Seq("name", "description"): _*)

  def newSpace() = Action { Ok(spacePage(spaceForm)) }

  def updateSpace(id: UUID) = Action {
    withSpace(id)(space => Ok(spacePage(spaceForm.fill((Some(space.id.stringify), space.name, space.description)))))
  }

  def submit() = Action { implicit request =>
    spaceForm.bindFromRequest.fold(
      errors => BadRequest(spacePage(errors)),
      {
        case (None, name, description) =>
          // Without an id a new space is made, with the signed-in user as creator (None if nobody
          // is signed in) and the current time as its creation date.
          show(save(Space(UUID.generate(), name, description, SignIn.user(request), new Date)))
        case (Some(id), name, description) =>
          // An edit keeps the creator, date, members, requests and extractors, changing only name
          // and description. An unknown id gives NotFound.
          withSpace(UUID(id))(space => show(save(space.copy(name = name, description = description))))
      })
  }

  def getSpace(id: UUID, size: Int, direction: String) = Action {
    withSpace(id) { space =>
      val files = stagedFiles(space)
      // stagedFiles is sorted by name. "asc" keeps that order and any other direction reverses it,
      // before size is applied: with a.csv, b.csv and c.csv, asc with size 2 gives a and b, while
      // desc gives c, b, a.
      Ok(Json.toJson(space).as[JsObject] + ("files" -> Json.toJson((if (direction == "asc") files else files.reverse).take(size))))
    }
  }

  /** Spaces newest first; date is yyyy-MM-dd, and when is "a" (created after it) or "b" (before it). */
  def list(when: String, date: String, size: Int, mode: String, owner: Option[String], showAll: Boolean) = Action {
    // An empty date means no date filter. An unparsable date makes the Try fail and yields
    // BadRequest. A valid date becomes midnight at the start of that day in the system time zone.
    Try(Some(date).filter(_.nonEmpty).map(LocalDate.parse(_).atStartOfDay(ZoneId.systemDefault).toInstant)).toOption
      .fold[Result](BadRequest("Not a date of the form yyyy-MM-dd: " + date)) { instant =>
        val spaces = Space.all.values.toList.filter { space =>
          // With an owner, the owner's own spaces pass, plus, only when showAll is set, spaces
          // where the owner is a member; && binds before ||. Without an owner, every space passes
          // this filter.
          owner.forall(o => space.creator.contains(o) || showAll && space.members(o)) &&
            instant.forall(i => when match {
              case "a" => space.created.toInstant.isAfter(i)
              case "b" => space.created.toInstant.isBefore(i)
              case _ => true
            })
        }
        // Negating the milliseconds sorts newest first before size spaces are taken.
        Ok(Json.toJson(spaces.sortBy(-_.created.getTime).take(size)))
      }
  }

  def followingSpaces(index: Int, size: Int, mode: String) = Action { request =>
    // The members set includes the creator, so followed spaces include one's own. They are sorted
    // by name and then paged.
    signedIn(request)(user => Ok(Json.toJson(page(Space.all.values.toList.filter(_.members(user)).sortBy(_.name), index, size))))
  }

  def manageUsers(id: UUID) = Action {
    withSpace(id)(space => Ok(Json.obj("creator" -> space.creator, "userRoles" -> space.userRoles, "requests" -> space.requests)))
  }

  def inviteToSpace(id: UUID) = Action { implicit request =>
    withSpace(id) { space =>
      inviteForm.bindFromRequest.fold(
        errors => BadRequest(errors.errorsAsJson),
        { case (email, role) => Ok(Json.toJson(join(space, email, role).userRoles)) })
    }
  }

  def addRequest(id: UUID) = Action { request =>
    signedIn(request) { user =>
      withSpace(id) { space =>
        // The members set includes the creator, so the creator asking to join gets BadRequest.
        // distinct keeps a repeated request from being listed twice.
        if (space.members(user)) BadRequest("Already a member: " + user)
        else Ok(Json.toJson(save(space.copy(requests = (space.requests :+ user).distinct)).requests))
      }
    }
  }

  def acceptRequest(id: UUID, user: String, role: String) = Action {
    withSpace(id) { space =>
      pending(space, user) {
        // The pending check runs first, so a user without a request gets "No pending request" even
        // when the role is also unknown.
        if (Role.named(role).isEmpty) BadRequest("Unknown role: " + role)
        else Ok(Json.toJson(join(space, user, role).userRoles))
      }
    }
  }

  def rejectRequest(id: UUID, user: String) = Action {
    withSpace(id)(space => pending(space, user)(Ok(Json.toJson(save(space.copy(requests = space.requests.filterNot(_ == user))).requests))))
  }

  def stagingArea(id: UUID, index: Int, limit: Int) = Action {
    withSpace(id)(space => Ok(Json.obj("name" -> space.name, "files" -> page(stagedFiles(space), index, limit))))
  }

  def selectExtractors(id: UUID) = Action {
    withSpace(id)(space => Ok(Json.obj("extractors" -> Admin.choices("extractors"), "selected" -> space.extractors)))
  }

  def updateExtractors() = Action { implicit request =>
    val form = extractorsForm.bindFromRequest
    // The space id is read from the raw form data before binding. A missing id becomes UUID(""),
    // which matches no space, so an unknown space gives NotFound ahead of any extractor errors.
    withSpace(UUID(form.data.getOrElse("space_id", ""))) { space =>
      form.fold(
        errors => BadRequest(errors.errorsAsJson),
        extractors => Ok(Json.toJson(save(space.copy(extractors = extractors)).extractors)))
    }
  }

  private def withSpace(id: UUID)(f: Space => Result): Result = Space.all.get(id).fold[Result](NotFound("Unknown space"))(f)

  private def signedIn(request: RequestHeader)(f: String => Result): Result =
    SignIn.user(request).fold[Result](Unauthorized("Not signed in"))(f)

  /**
   * f is by-name, so the action's write happens only when the user has a pending request.
   */
  private def pending(space: Space, user: String)(f: => Result): Result =
    if (space.requests.contains(user)) f else BadRequest("No pending request from " + user)

  /**
   * The saved space is returned so callers can chain on it.
   */
  private def save(space: Space): Space = { Space.all(space.id) = space; space }

  /**
   * The tests expect the redirect to be /spaces/ followed by the id.
   */
  private def show(space: Space): Result = Redirect(routes.Spaces.getSpace(space.id))

  private def join(space: Space, user: String, role: String): Space =
    // The role is added, or replaced if the user already has one, and the user's pending request
    // is removed in the same write.
    save(space.copy(userRoles = space.userRoles + (user -> role), requests = space.requests.filterNot(_ == user)))

  /**
   * index counts pages from zero: with index 1 and size 2 this slices items 2 to 4. A page past
   * the end is empty.
   */
  private def page[A](items: List[A], index: Int, size: Int): List[A] = items.slice(index * size, (index + 1) * size)

  /** The names of the files in the space's own folder under the staging folder, sorted. */
  private def stagedFiles(space: Space): List[String] =
    // listFiles returns null when the space's folder does not exist, and Option turns that into an
    // empty list. Only regular files are kept, sorted by name.
    Option(new File(Play.current.configuration.underlying.getString("staging.folder"), space.id.stringify).listFiles)
      .toList.flatten.filter(_.isFile).map(_.getName).sorted
}
