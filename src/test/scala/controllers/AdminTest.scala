/*
 * JUnit tests that drive the Admin actions through handler references, each inside a
 * FakeApplication. Run.clear empties the shared stores before every test, because they live in
 * companion objects and outlast a single application. The tests check redirect locations, JSON
 * bodies and statuses. errorPaths also confirms that failing requests leave the stores untouched.
 */
package controllers

import models.{ Index, Role, UUID }
import org.junit.Assert._
import org.junit.{ Before, Test }
import play.api.Play
import play.api.libs.json.{ JsNull, JsObject, Json }
import play.api.test.FakeApplication
import play.api.test.Helpers._
import routes.ref.{ Admin => admin }

class AdminTest {
  @Before def clear(): Unit = Run.clear()

  @Test def admins(): Unit = running(FakeApplication()) {
    assertTrue(contentAsString(Run(admin.newAdmin())).contains("name=\"email\""))
    // Emails are added out of order to show that listAdmins returns them sorted.
    for (email <- Seq("b@example.org", "a@example.org"))
      assertEquals(Some("/admin/listAdmins"), redirectLocation(Run.on(admin.submitNew(), Run.form("email" -> email))))
    assertEquals(Json.arr("a@example.org", "b@example.org"), Run.json(admin.listAdmins()))
  }

  @Test def roles(): Unit = running(FakeApplication()) {
    assertTrue(contentAsString(Run(admin.createRole())).contains("/admin/roles/submitNew"))
    for (name <- Seq("viewer", "editor"))
      assertEquals(Some("/admin/roles"), redirectLocation(Run.on(admin.submitCreateRole(), Run.form("name" -> name))))
    // \\ collects every name field, and the sorted listing puts editor before viewer.
    assertEquals(Seq("editor", "viewer"), (Run.json(admin.listRoles()) \\ "name").map(_.as[String]))
    val editor = Role.named("editor").get
    assertTrue(contentAsString(Run(admin.editRole(editor.id))).contains(editor.id.stringify))
    val update = Run.form("id" -> editor.id.stringify, "name" -> "author", "description" -> "writes")
    assertEquals(Some("/admin/roles"), redirectLocation(Run.on(admin.updateRole(), update)))
    // removeRole echoes the updated role under the original id, showing that updateRole kept the
    // id.
    assertEquals(Json.toJson(editor.copy(name = "author", description = "writes")), Run.json(admin.removeRole(editor.id)))
    assertEquals(Seq("viewer"), Role.all.values.map(_.name).toSeq)
  }

  @Test def indexes(): Unit = running(FakeApplication()) {
    // The index page has one text input per form field, four in all.
    assertEquals(4, "type=\"text\"".r.findAllIn(contentAsString(Run(admin.adminIndex()))).size)
    for (adapter <- Seq("image", "text")) assertEquals(Some("/admin/indexes"), redirectLocation(Run.on(admin.createIndex(),
      Run.form("adapter" -> adapter, "extractor" -> "ocr", "measure" -> "cosine", "indexer" -> "lsh"))))
    val ids = (Run.json(admin.getIndexes()) \\ "id").map(_.as[String])
    // Only the first index is built here, yet reindexFiles still counts both indexes.
    assertEquals(Json.toJson(true), Run.json(admin.buildIndex(ids(0))) \ "built")
    assertEquals(Json.obj("rebuilt" -> 2), Run.json(admin.reindexFiles()))
    assertTrue(Index.all.values.forall(_.built))
    assertEquals(Json.toJson(ids(1)), Run.json(admin.deleteIndex(ids(1))) \ "id")
    // After one of the two indexes is deleted, deleteAllIndexes finds only one left.
    assertEquals(Json.obj("deleted" -> 1), Run.json(admin.deleteAllIndexes()))
  }

  @Test def choices(): Unit = running(FakeApplication()) {
    for ((ref, list) <- Seq(admin.getAdapters() -> "adapters", admin.getExtractors() -> "extractors",
      admin.getMeasures() -> "measures", admin.getIndexers() -> "indexers", admin.getSections() -> "sections",
      admin.getMetadataDefinitions() -> "metadata.definitions"))
      // The list name is the failure message, so a mismatch shows which settings list differs.
      assertEquals(list, Json.toJson(Play.current.configuration.getStringSeq(list).get), Run.json(ref))
  }

  @Test def settingsPages(): Unit = running(FakeApplication()) {
    for ((ref, block) <- Seq(admin.customize() -> "customize", admin.sensors() -> "sensors", admin.viewDumpers() -> "dataDumps"))
      // Only the key sets are compared, not the values.
      assertEquals(block, Play.current.configuration.getConfig(block).get.keys, Run.json(ref).as[JsObject].keys)
  }

  @Test def signInChecks(): Unit = running(FakeApplication()) {
    // Without credentials nobody is signed in, and the user renders as JSON null.
    assertEquals(JsNull, Run.json(admin.test()) \ "user")
    assertEquals(Json.obj("user" -> "eve"), contentAsJson(Run.on(admin.test(), Run.as("eve"))))
    Admin.admins.add("boss@example.org")
    assertEquals(Json.obj("user" -> "boss@example.org"), contentAsJson(Run.on(admin.secureTest(), Run.as("boss@example.org"))))
  }

  @Test def errorPaths(): Unit = running(FakeApplication()) {
    val unknown = UUID.generate()
    // A viewer role is created so that an update with a known id reaches form validation.
    assertEquals(SEE_OTHER, status(Run.on(admin.submitCreateRole(), Run.form("name" -> "viewer"))))
    val viewer = Role.named("viewer").get.id.stringify
    for ((expected, result) <- Seq(
      BAD_REQUEST -> Run.on(admin.submitNew(), Run.form("email" -> "not-an-email")),
      BAD_REQUEST -> Run.on(admin.submitCreateRole(), Run.form("description" -> "no name")),
      BAD_REQUEST -> Run.on(admin.updateRole(), Run.form("id" -> viewer, "name" -> "")),
      NOT_FOUND -> Run.on(admin.updateRole(), Run.form("id" -> unknown.stringify, "name" -> "x")),
      NOT_FOUND -> Run(admin.editRole(unknown)),
      NOT_FOUND -> Run(admin.buildIndex("nope")),
      BAD_REQUEST -> Run.on(admin.createIndex(), Run.form("adapter" -> "sound", "extractor" -> "ocr", "measure" -> "cosine", "indexer" -> "lsh")),
      UNAUTHORIZED -> Run(admin.secureTest()),
      FORBIDDEN -> Run.on(admin.secureTest(), Run.as("eve"))))
      assertEquals(expected, status(result))
    // Only the viewer role made above remains, and no index or admin was added by the failing
    // requests.
    assertEquals((Seq("viewer"), 0, 0), (Role.all.values.map(_.name).toSeq, Index.all.size, Admin.admins.size))
  }
}
