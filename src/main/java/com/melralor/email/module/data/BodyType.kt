package com.melralor.email.module.data

import com.google.gson.annotations.SerializedName

/** The content type of a message body; Graph's JSON spells it "html" / "text". */
enum class BodyType : java.io.Serializable {
    @SerializedName(value = "html", alternate = ["HTML"])
    HTML,

    @SerializedName(value = "text", alternate = ["TEXT"])
    TEXT
}
