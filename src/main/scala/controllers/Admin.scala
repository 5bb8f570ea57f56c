/*
 * Serves admin actions over in-memory stores: the admins set in the companion object, and the
 * Role.all and Index.all maps. It also serves lists and blocks read from the application settings.
 * Each create or update action binds a form; on failure it renders the same form page with the
 * errors as a BadRequest, and on success it writes the store and redirects to the matching list
 * action, which renders that store as JSON. Index choices are checked against the settings lists
 * through choice. The test and secureTest actions report the user that SignIn reads from the
 * request, and secureTest also checks that user against admins.
 */
package controllers

import com.typesafe.config.ConfigRenderOptions
import java.util.concurrent.ConcurrentSkipListSet
import models.{ Index, Role, UUID }
import play.api.Play
import play.api.data.Form
import play.api.data.Forms._
import play.api.libs.json.Json
import play.api.mvc._
import scala.collection.JavaConverters._
import services.SignIn

/** The admin pages: admins, roles, search indexes, their choices, the settings pages and sign-in checks. */
class Admin extends Controller {
  import Admin._

  private val adminForm = Form(single("email" -> email))
  /**
   * The id is optional so one form serves both create, which ignores it, and edit, which reads it
   * before binding. A missing description binds as the empty string rather than failing.
   */
  private val roleForm = Form(tuple("id" -> optional(text), "name" -> nonEmptyText, "description" -> default(text, "")))
  private def indexForm = Form(tuple("adapter" -> choice("adapters"), "extractor" -> choice("extractors"),
    "measure" -> choice("measures"), "indexer" -> choice("indexers")))
  /**
   * The placeholder expands to a function around the whole call, so the settings list is read each
   * time a value is checked. A value outside it, such as adapter sound in the tests, fails with
   * "Not one of the adapters".
   */
  private def choice(list: String) = text.verifying("Not one of the " + list, choices(list).contains(_))

  private def adminPage(form: Form[_]) =
    FormPage("Add an admin", form, routes.Admin.submitNew(), "email")
  private def newRolePage(form: Form[_]) =
    FormPage("New role", form, routes.Admin.submitCreateRole(), "name", "description")
  private def editRolePage(form: Form[_]) =
    // The id field is included so the edited role's id travels back with the submitted form to
    // updateRole.
    FormPage("Edit role", form, routes.Admin.updateRole(), "id", "name", "description")
  private def indexPage(form: Form[_]) =
    FormPage("New search index", form, routes.Admin.createIndex(), "adapter", "extractor", "measure", "indexer")

  def newAdmin() = Action { Ok(adminPage(adminForm)) }

  def submitNew() = Action { implicit request =>
    // The admins set holds each email once, so adding the same email again changes nothing but
    // still redirects.
    adminForm.bindFromRequest.fold(
      errors => BadRequest(adminPage(errors)),
      email => { admins.add(email); Redirect(routes.Admin.listAdmins()) })
  }

  def listAdmins() = Action { Ok(Json.toJson(admins.asScala.toList)) }

  def createRole() = Action { Ok(newRolePage(roleForm)) }

  def submitCreateRole() = Action { implicit request =>
    roleForm.bindFromRequest.fold(
      errors => BadRequest(newRolePage(errors)),
      { case (_, name, description) =>
        // Any id sent with the form is ignored, and every created role gets a fresh id. Names are
        // not checked for uniqueness, so Role.named returns whichever matching role it finds
        // first.
        val role = Role(UUID.generate(), name, description)
        Role.all(role.id) = role
        Redirect(routes.Admin.listRoles())
      })
  }

  /**
   * TrieMap iteration order is not defined, so roles are sorted by name; creating viewer and then
   * editor lists editor first.
   */
  def listRoles() = Action { Ok(Json.toJson(Role.all.values.toList.sortBy(_.name))) }

  def editRole(id: UUID) = Action {
    Role.all.get(id).fold(unknownRole) { role =>
      Ok(editRolePage(roleForm.fill((Some(role.id.stringify), role.name, role.description))))
    }
  }

  def updateRole() = Action { implicit request =>
    val form = roleForm.bindFromRequest
    // The raw id is looked up before the form is validated, so a missing or unknown id gives
    // NotFound even when other fields fail. Only a known id with bad fields gives BadRequest.
    // UUID(id) wraps the text without checking its format.
    form("id").value.flatMap(id => Role.all.get(UUID(id))).fold(unknownRole) { role =>
      form.fold(
        errors => BadRequest(editRolePage(errors)),
        { case (_, name, description) =>
          // The stored role's id is kept and the entry is replaced in place, so the role keeps the
          // same key in Role.all.
          Role.all(role.id) = role.copy(name = name, description = description)
          Redirect(routes.Admin.listRoles())
        })
    }
  }

  /**
   * remove returns the removed role, which is echoed as JSON; an id not in the map gives NotFound.
   */
  def removeRole(id: UUID) = Action { Role.all.remove(id).fold(unknownRole)(role => Ok(Json.toJson(role))) }

  def adminIndex() = Action { Ok(indexPage(indexForm)) }

  def createIndex() = Action { implicit request =>
    indexForm.bindFromRequest.fold(
      errors => BadRequest(indexPage(errors)),
      { case (adapter, extractor, measure, indexer) =>
        // A new index starts unbuilt, and only buildIndex or reindexFiles set built to true.
        val index = Index(UUID.generate().stringify, adapter, extractor, measure, indexer, built = false)
        Index.all(index.id) = index
        Redirect(routes.Admin.getIndexes())
      })
  }

  def getIndexes() = Action { Ok(Json.toJson(Index.all.values.toList)) }

  def buildIndex(id: String) = Action {
    Index.all.get(id).fold(unknownIndex) { index =>
      // Building only stores a copy with built set to true; calling it on an already built index
      // returns it unchanged.
      val built = index.copy(built = true)
      Index.all(id) = built
      Ok(Json.toJson(built))
    }
  }

  def deleteIndex(id: String) = Action { Index.all.remove(id).fold(unknownIndex)(index => Ok(Json.toJson(index))) }

  /**
   * The keys are snapshotted first. flatMap drops any key that is already gone when removed, so
   * the count covers only entries this call removed.
   */
  def deleteAllIndexes() = Action { Ok(Json.obj("deleted" -> Index.all.keys.toList.flatMap(Index.all.remove(_)).size)) }

  def reindexFiles() = Action {
    val indexes = Index.all.values.toList
    // Every index in the snapshot is marked built, including those already built. The count is the
    // snapshot size, so with two indexes it reports rebuilt 2.
    indexes.foreach(index => Index.all(index.id) = index.copy(built = true))
    Ok(Json.obj("rebuilt" -> indexes.size))
  }

  def getAdapters() = choiceList("adapters")
  def getExtractors() = choiceList("extractors")
  def getMeasures() = choiceList("measures")
  def getIndexers() = choiceList("indexers")
  def getSections() = choiceList("sections")
  /**
   * The dotted key is read as a path into the settings.
   */
  def getMetadataDefinitions() = choiceList("metadata.definitions")

  def customize() = settingsBlock("customize")
  def sensors() = settingsBlock("sensors")
  def viewDumpers() = settingsBlock("dataDumps")

  def test() = Action { request => Ok(Json.obj("user" -> SignIn.user(request))) }

  def secureTest() = Action { request =>
    SignIn.user(request) match {
      case None => Unauthorized("Not signed in")
      // The signed-in name must match an admin email exactly. Without a user the response is 401;
      // with a user who is not an admin it is 403.
      case Some(user) if !admins.contains(user) => Forbidden("Not an admin: " + user)
      case Some(user) => Ok(Json.obj("user" -> user))
    }
  }

  private def choiceList(list: String) = Action { Ok(Json.toJson(choices(list))) }

  private def settingsBlock(key: String) = Action {
    // getObject throws if the key is missing or is not an object. The concise rendering is JSON
    // text, which Json.parse reads back.
    Ok(Json.parse(Play.current.configuration.underlying.getObject(key).render(ConfigRenderOptions.concise)))
  }

  private def unknownRole = NotFound("Unknown role")
  private def unknownIndex = NotFound("Unknown index")
}

/**
 * State is kept in the companion so it is shared across controller instances and requests. The
 * tests empty it through Run.clear.
 */
object Admin {
  /** The admins' emails, sorted. */
  val admins = new ConcurrentSkipListSet[String]()

  /** A list of choices from the settings. */
  def choices(list: String): Seq[String] = Play.current.configuration.getStringSeq(list).getOrElse(Nil)
}
