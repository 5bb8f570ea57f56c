package controllers

import play.api.data.Form
import play.api.i18n.Lang
import play.api.mvc.Call
import play.twirl.api.Html
import views.html.helper.{ form => htmlForm, inputText }

/** A form page: a text input for each named field of the form and a submit button, in English (the one language). */
object FormPage {
  private implicit val lang: Lang = Lang("en")

  def apply(title: String, form: Form[_], action: Call, fields: String*): Html = Html(
    "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" +
      htmlForm(action)(Html(fields.map(f => inputText(form(f)).body).mkString + "<input type=\"submit\" value=\"Submit\">")) +
      "</body></html>")
}
