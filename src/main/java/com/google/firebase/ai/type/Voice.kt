package com.google.firebase.ai.type

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The voice of the model output when using audio modality.
 *
 * @param voiceName The name of the voice.
 */
class Voice(val voiceName: String) {
  /**
   * Wire form; the name is sent under the key voice_name, not voiceName.
   */
  @Serializable
  internal data class Internal(
    @SerialName("voice_name") val voiceName: String,
  )

  internal fun toInternal() = Internal(voiceName)
}
