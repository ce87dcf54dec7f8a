package app.aimodel

import android.os.Parcel
import android.os.Parcelable

/**
 * Lớp AIModel đại diện cho một mô hình AI với các thuộc tính chính.
 *
 * @property modelId ID duy nhất của mô hình.
 * @property name Tên của mô hình.
 * @property baseUrl URL cơ bản của mô hình.
 * @property thumbnail URL của hình thu nhỏ đại diện cho mô hình.
 * @property apiKey the key the model's server takes, from the catalogue.
 */
data class AiModel(
    val modelId: String = ModelKind.ModelRealistic.id,
    val name: String = ModelKind.ModelRealistic.displayName,
    val baseUrl: String = "https://image-api.example/api/v4/image-ai",
    val thumbnail: String = "",
    val apiKey: String = "",
) : Parcelable {
    override fun toString(): String =
        "AIModel(modelId=$modelId, name=$name, baseUrl=$baseUrl, thumbnail=$thumbnail)"

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, size: Int) {
        with(parcel) {
            writeString(modelId)
            writeString(name)
            writeString(baseUrl)
            writeString(thumbnail)
            writeString(apiKey)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class AiModelCreator : Parcelable.Creator<AiModel> {
        override fun createFromParcel(parcel: Parcel): AiModel {
            // readString()!! throws if a null was read. The non-null fields prevent that when this
            // class wrote the parcel.
            return AiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<AiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiModel> = AiModelCreator()
    }
}
