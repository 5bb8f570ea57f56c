/*
 * JUnit tests for the Spaces actions, each run in a FakeApplication whose staging.folder setting
 * points at a temporary directory, so stage can create files for the actions to list. Spaces are
 * created through submit with Basic credentials, and create recovers the new id from the redirect.
 * Listing tests instead put spaces straight into Space.all with fixed ids and dates. Run.clear
 * empties the stores before each test.
 */
package controllers

import java.io.File
import java.nio.file.Files
import java.time.{ LocalDate, ZoneId }
import java.util.Date
import models.{ Role, Space, UUID }
import org.junit.Assert._
import org.junit.{ Before, Test }
import play.api.Play
import play.api.libs.json.Json
import play.api.mvc.Result
import play.api.test.FakeApplication
import play.api.test.Helpers._
import routes.ref.{ Spaces => spaces }
import scala.concurrent.Future

class SpacesTest {
  /**
   * JUnit creates a new instance for each test method, so each test gets its own staging
   * directory.
   */
  private val staging = Files.createTempDirectory("staging").toFile
  private def app = FakeApplication(additionalConfiguration = Map("staging.folder" -> staging.getPath))

  @Before def clear(): Unit = Run.clear()

  private def create(name: String, user: String): UUID = UUID(redirectLocation(
    Run.on(spaces.submit(), Run.as(user, POST).withFormUrlEncodedBody("name" -> name))).get.stripPrefix("/spaces/"))
  private def stage(id: UUID, names: String*): Unit =
    // createDirectories accepts an existing folder, but createFile throws if the file already
    // exists.
    names.foreach(name => Files.createFile(Files.createDirectories(new File(staging, id.stringify).toPath).resolve(name)))
  private def names(result: Future[Result]) = (contentAsJson(result) \\ "name").map(_.as[String])
  /**
   * Invites and accepts check Role.named, so a test must add its roles first.
   */
  private def addRole(name: String): Unit = { val role = Role(UUID.generate(), name, ""); Role.all(role.id) = role }

  @Test def createAndEdit(): Unit = running(app) {
    assertTrue(contentAsString(Run(spaces.newSpace())).contains("/spaces/submit"))
    val id = create("Rivers", "alice")
    assertEquals(Some("alice"), Space.all(id).creator)
    assertTrue(contentAsString(Run(spaces.updateSpace(id))).contains("value=\"Rivers\""))
    val update = Run.form("id" -> id.stringify, "name" -> "Streams", "description" -> "flowing")
    assertEquals(Some("/spaces/" + id.stringify), redirectLocation(Run.on(spaces.submit(), update)))
    // The edit replaced the space rather than adding one, so the map still holds one space.
    assertEquals(("Streams", "flowing", 1), (Space.all(id).name, Space.all(id).description, Space.all.size))
  }

  @Test def view(): Unit = running(app) {
    val id = create("Rivers", "alice")
    // Files are staged out of order to show that getSpace sorts them.
    stage(id, "b.csv", "a.csv", "c.csv")
    val json = Run.json(spaces.getSpace(id, 2, "asc"))
    // With asc and size 2, the two names that sort first are returned.
    assertEquals((Json.toJson("Rivers"), Json.arr("a.csv", "b.csv")), (json \ "name", json \ "files"))
    assertEquals(Json.arr("c.csv", "b.csv", "a.csv"), Run.json(spaces.getSpace(id, 12, "desc")) \ "files")
  }

  @Test def listAndFollowing(): Unit = running(app) {
    def at(day: String) = Date.from(LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault).toInstant)
    Seq(Space(UUID("1"), "Old", "", Some("alice"), at("2025-01-01")),
      Space(UUID("2"), "Mid", "", Some("bob"), at("2025-06-01"), Map("alice" -> "viewer")),
      Space(UUID("3"), "New", "", Some("alice"), at("2026-01-01"))).foreach(space => Space.all(space.id) = space)
    // Without showAll, alice sees only the spaces she created, newest first, so Mid is left out
    // even though she is a member.
    assertEquals(Seq("New", "Old"), names(Run(spaces.list("", "", 12, "", Some("alice"), false))))
    // With showAll, Mid counts through her membership, and a size of 2 drops Old.
    assertEquals(Seq("New", "Mid"), names(Run(spaces.list("", "", 2, "", Some("alice"), true))))
    // Only Mid, created in June, and New fall after 2025-03-01.
    assertEquals(Seq("New", "Mid"), names(Run(spaces.list("a", "2025-03-01", 12, "", None, false))))
    assertEquals(Seq("Old"), names(Run(spaces.list("b", "2025-03-01", 12, "", None, false))))
    // alice follows all three spaces; sorted by name they are Mid, New, Old, and page 0 of size 2
    // keeps the first two.
    assertEquals(Seq("Mid", "New"), names(Run.on(spaces.followingSpaces(0, 2, ""), Run.as("alice"))))
  }

  @Test def members(): Unit = running(app) {
    addRole("viewer")
    val id = create("Rivers", "alice")
    for (user <- Seq("dave", "erin@example.org", "frank")) assertEquals(OK, status(Run.on(spaces.addRequest(id), Run.as(user))))
    assertEquals(Json.obj("erin@example.org" -> "viewer"),
      contentAsJson(Run.on(spaces.inviteToSpace(id), Run.form("email" -> "erin@example.org", "role" -> "viewer"))))
    assertEquals(Json.obj("erin@example.org" -> "viewer", "dave" -> "viewer"), Run.json(spaces.acceptRequest(id, "dave", "viewer")))
    // join already removed the requests of erin and dave, so rejecting frank leaves none.
    assertEquals(Json.arr(), Run.json(spaces.rejectRequest(id, "frank")))
    assertEquals(Json.obj("creator" -> "alice", "userRoles" -> Json.obj("erin@example.org" -> "viewer", "dave" -> "viewer"),
      "requests" -> Json.arr()), Run.json(spaces.manageUsers(id)))
  }

  @Test def stagingArea(): Unit = running(app) {
    val id = create("Rivers", "alice")
    stage(id, "c.csv", "a.csv", "b.csv")
    // The files sort to a, b, c, and page 1 of size 2 holds only c.
    assertEquals(Json.obj("name" -> "Rivers", "files" -> Json.arr("c.csv")), Run.json(spaces.stagingArea(id, 1, 2)))
    // A space that has no staging folder lists no files.
    assertEquals(Json.arr(), Run.json(spaces.stagingArea(create("Empty", "bob"), 0, 12)) \ "files")
  }

  @Test def extractors(): Unit = running(app) {
    val id = create("Rivers", "alice")
    // Repeated extractors[] fields bind as a list in the order sent.
    val selection = Run.form("space_id" -> id.stringify, "extractors[]" -> "ocr", "extractors[]" -> "exif")
    assertEquals(Json.arr("ocr", "exif"), contentAsJson(Run.on(spaces.updateExtractors(), selection)))
    assertEquals(Json.obj("extractors" -> Play.current.configuration.getStringSeq("extractors").get, "selected" -> Json.arr("ocr", "exif")),
      Run.json(spaces.selectExtractors(id)))
  }

  @Test def errorPaths(): Unit = running(app) {
    addRole("viewer")
    val unknown = UUID.generate()
    val id = create("Rivers", "alice")
    // dave's pending request lets the accept cases below reach the role check, while erin, who has
    // no request, fails the pending check.
    assertEquals(OK, status(Run.on(spaces.addRequest(id), Run.as("dave"))))
    for ((expected, result) <- Seq(
      BAD_REQUEST -> Run.on(spaces.submit(), Run.form("description" -> "no name")),
      NOT_FOUND -> Run.on(spaces.submit(), Run.form("id" -> unknown.stringify, "name" -> "x")),
      NOT_FOUND -> Run(spaces.getSpace(unknown, 12, "desc")),
      BAD_REQUEST -> Run(spaces.list("a", "2025-13-45", 12, "", None, false)),
      UNAUTHORIZED -> Run(spaces.addRequest(id)),
      BAD_REQUEST -> Run.on(spaces.addRequest(id), Run.as("alice")),
      BAD_REQUEST -> Run.on(spaces.inviteToSpace(id), Run.form("email" -> "carol@example.org", "role" -> "king")),
      BAD_REQUEST -> Run(spaces.acceptRequest(id, "dave", "king")),
      BAD_REQUEST -> Run(spaces.acceptRequest(id, "erin", "viewer")),
      BAD_REQUEST -> Run.on(spaces.updateExtractors(), Run.form("space_id" -> id.stringify, "extractors[]" -> "magic")),
      NOT_FOUND -> Run.on(spaces.updateExtractors(), Run.form("space_id" -> unknown.stringify, "extractors[]" -> "ocr"))))
      assertEquals(expected, status(result))
    val space = Space.all(id)
    // The failing requests changed nothing: one space remains, dave's request is still pending,
    // and no roles or extractors were set.
    assertEquals((1, Map(), List("dave"), Nil), (Space.all.size, space.userRoles, space.requests, space.extractors))
  }
}
