/*
 * Holds the image editor's texts as mutable string fields of one shared object.
 */
package com.obtatro.ai.gemini.sample.feature.imageedit

/**
 * The image editor's texts, filled from the resources by initStrings.
 */
object Strings {
    /**
     * Every field is a var shared by all readers. A value set once is seen everywhere, and a read
     * made before initStrings runs gets the initial value.
     */
    var APP_TITLE = ""
    var SELECT_IMAGE = ""
    var OPTIONAL_HINT = ""
    var CREATION_HINT = ""
    var PROCESSING = ""
    var DESCRIBE_EDITS = ""
    var DESCRIBE_GENERATION = ""
    var EDIT_HINT = ""
    var GENERATE_EXAMPLE = ""
    var GENERATE_BUTTON = ""
    var EDIT_BUTTON = ""
    var BROWSE = ""
    var REGENERATE = ""
    var DOWNLOAD = ""
    var SHARE = ""
    var CLOSE = ""
    var SETTINGS = ""
    var FULL_SCREEN_DESC = ""
    var ENTER_DESCRIPTION = ""
    var IMAGE_SAVED = ""
    var SAVE_FAILED = ""
    var SHARE_FAILED = ""
    var IMAGE_PREFIX = ""
    var SHARE_PREFIX = ""
    var MIME_TYPE = ""
    var IMAGE_PATH = ""
}
