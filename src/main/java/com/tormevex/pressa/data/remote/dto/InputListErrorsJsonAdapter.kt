/*
 * Converts InputListErrors to and from JSON objects keyed by its eight field names, reading every
 * field through one shared list-of-strings adapter. fromJson tracks in a bit mask which keys
 * appeared, then uses either the plain constructor or a cached defaults constructor found by
 * reflection. toJson writes all eight names in declaration order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InputListErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<InputListErrors>() {
    /**
     * The position of each name here is both the case number matched in fromJson and the mask bit
     * that case clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "msisdn", "msg", "city", "name", "bio", "avatar", "code")
    /**
     * One adapter serves all eight fields because each is a nullable List<String>; the field name
     * given is just the first one it serves.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "email")

    /**
     * Set on the first read that lacks some key and reused afterwards; volatile so that a value
     * stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<InputListErrors>? = null

    override fun toString(): String = buildString (37) { append ("GeneratedJsonAdapter("); append ("InputListErrors"); append (')') }

    override fun fromJson(reader: JsonReader): InputListErrors {
        var email: List<String>? = null
        var msisdn: List<String>? = null
        var msg: List<String>? = null
        var city: List<String>? = null
        var name: List<String>? = null
        var bio: List<String>? = null
        var avatar: List<String>? = null
        var code: List<String>? = null
        // All bits start set, and each key read clears its own bit (email is bit 0, code is bit
        // 7), so a set low bit means that key was absent; an explicit JSON null still clears the
        // bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    email = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    msisdn = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    msg = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    city = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    name = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    bio = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    avatar = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    code = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
            }
        }
        reader.endObject()
        // The low eight bits are all clear only when every key appeared, so the ordinary
        // constructor takes the values as read; a body with all eight keys leaves mask0 at
        // 0xffffff00.
        return if (mask0 == 0xffffff00.toInt()) {
            InputListErrors(email, msisdn, msg, city, name, bio, avatar, code)
        } else {
            // Otherwise the defaults constructor receives the eight values, the mask and a marker;
            // with only email and code present, mask0 is -1 minus bits 0 and 7, and the six set
            // bits make msisdn through avatar take their declared default of null.
            val localConstructor = constructorRef ?: InputListErrors::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(email, msisdn, msg, city, name, bio, avatar, code, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: InputListErrors?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written even for null lists; whether those appear as null or are dropped
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("email")
        nullableListOfStringAdapter.toJson(writer, value.email)
        writer.name("msisdn")
        nullableListOfStringAdapter.toJson(writer, value.msisdn)
        writer.name("msg")
        nullableListOfStringAdapter.toJson(writer, value.msg)
        writer.name("city")
        nullableListOfStringAdapter.toJson(writer, value.city)
        writer.name("name")
        nullableListOfStringAdapter.toJson(writer, value.name)
        writer.name("bio")
        nullableListOfStringAdapter.toJson(writer, value.bio)
        writer.name("avatar")
        nullableListOfStringAdapter.toJson(writer, value.avatar)
        writer.name("code")
        nullableListOfStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
