package models

import play.api.libs.json.Json
import scala.collection.concurrent.TrieMap

/** A search index: which adapter, extractor, measure and indexer it uses, and whether it is built. */
case class Index(id: String, adapter: String, extractor: String, measure: String, indexer: String, built: Boolean)

object Index {
  val all = TrieMap[String, Index]()

  implicit val writes = Json.writes[Index]
}
