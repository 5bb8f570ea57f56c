package models

import java.util.Date
import play.api.libs.json.Json
import scala.collection.concurrent.TrieMap

/** A project space: userRoles maps members other than the creator to role names; requests are users waiting to join. */
case class Space(id: UUID, name: String, description: String, creator: Option[String], created: Date,
                 userRoles: Map[String, String] = Map(), requests: List[String] = Nil,
                 extractors: List[String] = Nil) {
  def members: Set[String] = creator.toSet ++ userRoles.keySet
}

object Space {
  val all = TrieMap[UUID, Space]()

  implicit val writes = Json.writes[Space]
}
