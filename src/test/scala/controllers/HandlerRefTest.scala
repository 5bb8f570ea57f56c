/*
 * Checks that a handler reference names its controller method and runs its action. It also checks
 * that routing binds ids: /spaces/not-an-id fails UUID binding with 400, while /spaces/following
 * reaches followingSpaces, which answers 401 without a user.
 */
package controllers

import org.junit.Assert._
import org.junit.Test
import play.api.libs.json.Json
import play.api.test.Helpers._
import play.api.test.{ FakeApplication, FakeRequest }

class HandlerRefTest {
  @Test def referenceNamesItsMethodAndRunsItsAction(): Unit = running(FakeApplication()) {
    val ref = routes.ref.Admin.getMeasures()
    assertTrue(ref.sym, ref.sym.contains("controllers.Admin.getMeasures"))
    assertEquals(Json.arr("euclidean", "cosine"), Run.json(ref))
  }

  @Test def routesBindIdsAndPutStaticPathsFirst(): Unit = running(FakeApplication()) {
    assertEquals(Some(BAD_REQUEST), route(FakeRequest(GET, "/spaces/not-an-id")).map(status(_)))
    assertEquals(Some(UNAUTHORIZED), route(FakeRequest(GET, "/spaces/following")).map(status(_)))
  }
}
