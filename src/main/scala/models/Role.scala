package models

import play.api.libs.json.Json
import scala.collection.concurrent.TrieMap

/** A role that a member holds in a space. */
case class Role(id: UUID, name: String, description: String)

object Role {
  val all = TrieMap[UUID, Role]()

  def named(name: String): Option[Role] = all.values.find(_.name == name)

  implicit val writes = Json.writes[Role]
}
