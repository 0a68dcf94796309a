/*
 * Converts CreateHintResponse to and from a JSON object with the keys "id" and "items", passing
 * the string and the list of HintItem to Moshi adapters that are looked up once, at construction.
 * Reading puts each known key into a local variable and skips unknown keys. The response is built
 * only after the object closes, so both keys are required and neither may be null.
 */
package com.garvatro.components.rememberme.model.authentication

import com.garvatro.components.interfaces.model.rememberme.HintItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CreateHintResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateHintResponse>() {
    /**
     * selectName returns the position of the matched key in this list, so 0 means "id" and 1 means
     * "items". If the list is reordered, the when branches in fromJson must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Building the parameterized type List<HintItem> makes Moshi decode each element with the
     * adapter for HintItem, not as a raw list.
     */
    private val listAdapter: JsonAdapter<List<HintItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HintItem::class.java),
            emptySet(),
            "items",
        )

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(CreateHintResponse)") }

    override fun fromJson(reader: JsonReader): CreateHintResponse {
        reader.beginObject()
        var id: String? = null
        var items: List<HintItem>? = null
        // A repeated key overwrites the earlier value, so {"id":"a","id":"b"} ends with id "b".
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, before the rest of the object is read.
                0 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )

                1 ->
                    items =
                        listAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "items",
                            "items",
                            reader,
                        )

                -1 -> {
                    // Both the unknown name and its value must be consumed so that the next
                    // hasNext and selectName start at the following key. {"extra":1} is therefore
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key fails here, after endObject. For example, {"id":"x"} throws for "items".
        return CreateHintResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreateHintResponse?,
    ) {
        // Null values are rejected here; nullable output needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Both keys are always written, id first and then items.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("items")
        listAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
