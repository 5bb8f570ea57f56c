// STAND-IN for the sign-in service, which is not part of this project: the signed-in user is the
// user name of the request's HTTP Basic credentials. The password is not checked. A request
// without such credentials has nobody signed in.
package services

import java.util.Base64
import play.api.mvc.RequestHeader
import scala.util.Try

object SignIn {
  def user(request: RequestHeader): Option[String] = for {
    header <- request.headers.get("Authorization") if header.startsWith("Basic ")
    decoded <- Try(new String(Base64.getDecoder.decode(header.drop(6).trim), "UTF-8")).toOption
    name = decoded.takeWhile(_ != ':') if name.nonEmpty
  } yield name
}
