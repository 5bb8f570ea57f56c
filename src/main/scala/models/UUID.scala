/*
 * Ids are kept as plain text, and generate makes a random Java UUID. Path ids bind only if
 * java.util.UUID parses them, storing Java's canonical text, so a path like /spaces/not-an-id is
 * rejected before any action runs.
 */
package models

import play.api.libs.json.{ JsString, Writes }
import play.api.mvc.PathBindable
import scala.util.Try

/** An id, held as its text. */
case class UUID(stringify: String)

object UUID {
  def generate(): UUID = UUID(java.util.UUID.randomUUID.toString)

  implicit val pathBindable: PathBindable[UUID] = new PathBindable[UUID] {
    def bind(key: String, value: String): Either[String, UUID] =
      Try(UUID(java.util.UUID.fromString(value).toString)).toOption.toRight("Not a valid id: " + value)
    def unbind(key: String, id: UUID): String = id.stringify
  }

  implicit val writes: Writes[UUID] = Writes(id => JsString(id.stringify))
}
