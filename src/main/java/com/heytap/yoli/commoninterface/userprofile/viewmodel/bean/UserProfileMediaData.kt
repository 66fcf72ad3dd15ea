/*
 * Describes one profile card, either a publisher or an advertiser, built from a feed content
 * entity and passed between Android components as a Parcelable. The companion's CREATOR both
 * rebuilds instances from a Parcel and holds the relation-type and feed-mapping logic.
 * changeRelationType, map and updateFollowType all delegate to CREATOR. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.heytap.yoli.commoninterface.userprofile.viewmodel.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import app.feed.entity.getPublisherInfo
import app.feed.entity.getSource
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity

data class UserProfileMediaData(
	var id: String = "",
	var name: String = "",
	var url: String = "",
	var source: String = "",
	var type: Int = TYPE_USER,
	var fansCount: Long = 0,
	var playCount: Long = 0,
	var desc: String = "",
	// 0:不可见，1:可见
	var followSwitch: Int = 0,
	// 0:没有关注，1:自己关注自己，2:已关注，4:被关注，6:互相关注
	var relationType: Int = 0,
	// true:不显示title下面的内容来源
	var hiddenContentSource: Boolean = false
) : Parcelable {

	val isAdvert: Boolean
		get() = (type == TYPE_ADVERT)

	val isFollowed: Boolean
		get() = (relationType == 2 || relationType == 6)

	/**
	 * The button stays hidden when the user views themself (1) or the source is "ks", even if
	 * followSwitch is 1.
	 */
	val isShowFollowButton: Boolean
		get() = (followSwitch == 1 && relationType != 1 && "ks" != source)

	fun updateFollowType(isAdd: Boolean) {
		this.relationType = CREATOR.computeRelationType(this.relationType, isAdd)
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(name)
		dest.writeString(url)
		dest.writeString(source)
		dest.writeInt(type)
		dest.writeLong(fansCount)
		dest.writeLong(playCount)
		dest.writeString(desc)
		dest.writeInt(followSwitch)
		dest.writeInt(relationType)
		// The Boolean is stored as an Int; the Parcel constructor treats only 1 as true.
		dest.writeInt(if (hiddenContentSource) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	@IntDef(TYPE_USER, TYPE_ADVERT)
	@Retention(AnnotationRetention.SOURCE)
	annotation class ContentType

	companion object {
		const val TYPE_USER = 0
		const val TYPE_ADVERT = 1

		@JvmStatic
		fun changeRelationType(type: Int, isFollow: Boolean): Int {
			return CREATOR.computeRelationType(type, isFollow)
		}

		@JvmStatic
		fun map(entity: DrareVanContentEntity): UserProfileMediaData {
			return CREATOR.fromFeedContent(entity)
		}

		@JvmField
		val CREATOR: UserProfileMediaCreator = UserProfileMediaCreator()
	}

	class UserProfileMediaCreator : Parcelable.Creator<UserProfileMediaData> {
		override fun createFromParcel(parcel: Parcel): UserProfileMediaData = UserProfileMediaData(parcel)

		override fun newArray(size: Int): Array<UserProfileMediaData?> = arrayOfNulls(size)

		/**
		 * Following from 0 gives 2, and from any other value, such as 4, gives 6. Unfollowing from
		 * 2 gives 0, and from any other value, such as 6, gives 4.
		 */
		fun computeRelationType(relation: Int, isFollow: Boolean): Int {
			return if (isFollow) {
				if (relation == 0) 2 else 6
			} else if (relation == 2) 0 else 4
		}

		/**
		 * Ad entities take their id from articleId and their name from the ad subtitle, and are
		 * marked TYPE_ADVERT. Other entities use the publisher info and keep TYPE_USER. Missing
		 * strings become "", and counts and desc keep their defaults.
		 */
		fun fromFeedContent(info: DrareVanContentEntity): UserProfileMediaData {
			return if (info is UnifiedMixAdEntity) {
				UserProfileMediaData().apply {
					id = info.articleId
					name = info.mixAd.subTitle ?: ""
					source = getSource(info) ?: ""
					url = info.mixAd.targetUrl ?: ""
					type = TYPE_ADVERT
				}
			} else {
				UserProfileMediaData().apply {
					id = info.getPublisherInfo()?.id ?: ""
					name = info.getPublisherInfo()?.name ?: ""
					source = info.getPublisherInfo()?.mediaSource ?: ""
					url = info.getPublisherInfo()?.avatarUrl ?: ""
				}
			}
		}
	}

	/**
	 * Reads fields in writeToParcel's order; null strings become "".
	 */
	constructor(parcel: Parcel) : this(
			id = parcel.readString() ?: "",
			name = parcel.readString() ?: "",
			url = parcel.readString() ?: "",
			source = parcel.readString() ?: "",
			type = parcel.readInt(),
			fansCount = parcel.readLong(),
			playCount = parcel.readLong(),
			desc = parcel.readString() ?: "",
			followSwitch = parcel.readInt(),
			relationType = parcel.readInt(),
			hiddenContentSource = parcel.readInt() == 1
	)
}
