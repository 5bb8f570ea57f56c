/*
 * Lets tests call actions directly: a handler reference's handler is cast to EssentialAction and
 * run on a FakeRequest. The request builders attach form fields or Basic credentials, from which
 * SignIn reads the signed-in user. clear empties the shared stores.
 */
package controllers

import java.util.Base64
import models.{ Index, Role, Space }
import play.api.http.Writeable
import play.api.mvc.{ EssentialAction, HandlerRef }
import play.api.test.FakeRequest
import play.api.test.Helpers._

/** Runs a handler reference's action on a request, and builds the requests that the tests send. */
object Run {
  def apply(ref: HandlerRef[_]) = on(ref, FakeRequest())
  def json(ref: HandlerRef[_]) = contentAsJson(apply(ref))
  def on[T: Writeable](ref: HandlerRef[_], request: FakeRequest[T]) = call(ref.handler.asInstanceOf[EssentialAction], request)
  def form(fields: (String, String)*) = FakeRequest(POST, "/").withFormUrlEncodedBody(fields: _*)
  def as(user: String, method: String = GET) =
    // The password part is fixed, and SignIn takes only the text before the colon as the user.
    FakeRequest(method, "/").withHeaders(AUTHORIZATION -> ("Basic " + Base64.getEncoder.encodeToString((user + ":pw").getBytes)))
  def clear(): Unit = { Admin.admins.clear(); Role.all.clear(); Index.all.clear(); Space.all.clear() }
}
