/*
 * Holds one push notification both as a Room row in the push_message table and as a Parcelable
 * passed between components. The JSON constructor parses the raw push body into fields, preferring
 * a rule found inside the JSON over the one passed in, and stamps the receive time. Fields marked
 * @Ignore are not stored by Room. The Parcel constructor and writeToParcel must read and write the
 * same fields in the same order. rowId, channel, receiveTime, metaData, expiredTime, forceCommand,
 * force, weightValue, the bitmaps, avatar, exposed and isChecked are not carried through a parcel.
 */
package com.heytap.yoli.commoninterface.push.viewmodel.bean

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import app.feed4.FeedItem
import app.push.PushMetaData
import org.json.JSONObject
import track.JsonUtils

/**
 * The unique index allows at most one stored row per globalId, so inserting a second message with
 * the same globalId conflicts with the first.
 */
@Entity(tableName = "push_message"
		, indices = [Index(value = ["globalId"], name = "index_push_message_globalId", unique = true)])
class VideoPushMessage(
) : Parcelable, FeedItem  {

	/**
	 * Left at 0, Room assigns a new id on insert.
	 */
	@PrimaryKey(autoGenerate = true)
	var rowId: Long = 0

	var requestCode: Int = 0

	var globalId: String = ""
	var rule: String? = null
	/**
	 * Renames the generated getter so it does not clash on the JVM with the getTitle() override
	 * required by FeedItem.
	 */
	@get:JvmName("titleValue")
	var title: String? = null
	override fun getTitle(): String? = title
	var largeIcon: String? = null
	var bigPicture: String? = null
	var showSmallIcon: Boolean? = null
	var content: String? = null
	var url: String? = null
	var backUrl: String? = null

	var level: Int = 0
	var style: Int = 0
	var pushType: String? = ""
	var targetUrl: String? = null
	var type: Int = 0
	var taskID: String? = null

	/**
	 * 该推送剩余的有效时长，例如24代表24小时之后消息送达便不作处理
	 */
	var timeoutHour: Int = 24
	var label : String? = null
	var appPushStyle : Int = 0
	var autoDismissTime : Int = 0
	var appPushImageUrl : String? = null

	/* 推送是否展示桌面消息栏中。1展示，0不展示，默认展示*/
	var showInBar: Int = 1

	// 是否展示应用角标，1-展示，0-不展示
	var showBadge: Int = 0
	var isolated: Int = 0
	var occasion: Int = 0
	var highestPriority: Int = 0

	var pushMsgExtend: String? = ""
	/**
	 * Not a column, so it is null or its default again after a message is loaded from the
	 * database.
	 */
	@Ignore
	var originService: String? = ""

	@Ignore
	var messageStyle = 0

	@Ignore
	var channel: PushChannel? = null

	@Ignore
	var unreadMsgCount: Int = 0

	@Ignore
	var bmpLargeIcon: Bitmap? = null

	@Ignore
	var bmpBigPicture: Bitmap? = null

	var receiveTime: Long = 0

	@Ignore
	var metaData: PushMetaData? = null

	/**
	 * 过期时间，推送命令中通过 expiredTime 字段来下发
	 */
	var expiredTime: Long = 0

	/**
	 * 是否强制通知，1强制，0正常路由
	 */
	var forceCommand = 0

	/**
	 * Derived from forceCommand or the JSON "force" key in the JSON constructor.
	 */
	var force: Boolean = false

	/**
	 * 权重
	 */
	var weightValue: Int = 0

	@Ignore
	var avatar: String? = null
	@Ignore
	var exposed: Boolean = false
	@Ignore
	var isChecked: Boolean = false

	/**
	 * Uses globalId as the item identity, which the unique index keeps distinct among stored rows.
	 */
	override fun getItemID(): String
		= globalId

	override fun getViewType(): Int
		= -1

	/**
	 * trimMargin strips each line up to its leading '|', so the result spans several lines.
	 */
	override fun toString(): String {
		return """VideoPushMessage(channel=$channel, requestCode=$requestCode, globalId=$globalId,
            | rule=$rule, metaData = $metaData, title=$title, largeIcon=$largeIcon, bigPicture=$bigPicture
            | showSmallIcon=$showSmallIcon, content=$content, url=$url, targetUrl=$targetUrl,
            |  backUrl=$backUrl,
            | taskID=$taskID,
            | timeout = $timeoutHour
            |  appPushStyle = $appPushStyle
            |  autoDismissTime = $autoDismissTime
            |  appPushImageUrl = $appPushImageUrl
            | expiredTime = $expiredTime
            | showBadge = $showBadge
            | showInBar=$showInBar
            | force = $force
            | forceCommand = $forceCommand
            | isolated=$isolated
            | occasion=$occasion
            | unreadMsgCount=$unreadMsgCount
            | messageStyle=$messageStyle
            | weightValue=$weightValue
            | highestPriority=$highestPriority
            | originService=$originService
            | style=$style
            | level=$level)""".trimMargin()
	}

	// content 为原始push消息的正文JSON
	constructor(channel: PushChannel, requestCode: Int, globalId: String, rule: String, content: String, type: Int) : this() {
		this.channel = channel
		this.requestCode = requestCode
		this.globalId = globalId
		this.type = type
		// this() leaves receiveTime at 0, so this branch always takes the current clock.
		this.receiveTime = if (this.receiveTime == 0L) System.currentTimeMillis() else this.receiveTime
		// JSONObject throws on malformed content, so construction fails before any JSON field is
		// set.
		val pushMsg = JSONObject(content)
		val newsrule: String
		// A rule inside the JSON wins. With {"rule":"a"} and a rule argument of "b", the result is
		// "a". The argument is used only when the key is absent.
		if (pushMsg.has("rule")) {
			newsrule = JsonUtils.getString(pushMsg, "rule")
		} else {
			newsrule = rule
		}
		this.rule = newsrule
		// metaData keeps the raw content together with the resolved rule, not the argument.
		metaData = PushMetaData(requestCode, globalId, newsrule, content, type)

		// A missing timeout key gives 24 hours.
		timeoutHour = JsonUtils.getIntOrDefault(pushMsg,"timeout",24)
		title = convertToEmoji(JsonUtils.getString(pushMsg,"title"))
		largeIcon = JsonUtils.getString(pushMsg,"largeIcon")
		bigPicture = JsonUtils.getString(pushMsg,"bigPicture")
		showSmallIcon = JsonUtils.getBooleanOrDefault(pushMsg,"showSmallIcon",false)
		this.content = convertToEmoji(JsonUtils.getString(pushMsg,"content"))
		// url comes from the "deepLinkUrl" key, not a key named "url".
		url = JsonUtils.getString(pushMsg,"deepLinkUrl")
		label = JsonUtils.getString(pushMsg,"label")
		targetUrl = JsonUtils.getString(pushMsg,"targetUrl")
		level = JsonUtils.getInt(pushMsg,"level")
		style = JsonUtils.getInt(pushMsg,"style")
		this.pushType = JsonUtils.getString(pushMsg,"pushType")
		backUrl = JsonUtils.getString(pushMsg,"backUrl")
		expiredTime = JsonUtils.getLong(pushMsg,"expiredTime")
		appPushStyle = JsonUtils.getInt(pushMsg,"appPushStyle")
		autoDismissTime = JsonUtils.getInt(pushMsg,"autoDismissTime")
		appPushImageUrl = JsonUtils.getString(pushMsg,"appPushImageUrl")
		forceCommand = JsonUtils.getInt(pushMsg,"force")
		// A forceCommand of 1 sets force directly. Otherwise the same "force" key is read again as
		// a boolean.
		force = if (forceCommand == 1) true else JsonUtils.getBoolean(pushMsg,"force")

		// The default of 1 means a message with no showInBar key is shown in the bar.
		showInBar = JsonUtils.getIntOrDefault(pushMsg,"showInBar",1)

		showBadge = JsonUtils.getInt(pushMsg,"showBadge")

		isolated = JsonUtils.getIntOrDefault(pushMsg,"isolated",0)

		occasion = JsonUtils.getIntOrDefault(pushMsg,"occasion",0)

		highestPriority = JsonUtils.getIntOrDefault(pushMsg,"highestPriority",0)
		originService = JsonUtils.getStringOrDefault(pushMsg,"originService","")
		pushMsgExtend = JsonUtils.getStringOrDefault(pushMsg,"pushMsgExtend","")
		weightValue = JsonUtils.getIntOrDefault(pushMsg,"weightValue",0)
		unreadMsgCount = JsonUtils.getIntOrDefault(pushMsg,"unreadMsgCount",0)
		messageStyle = JsonUtils.getIntOrDefault(pushMsg,"messageStyle",0)
	}

	/**
	 * Reads must stay in exactly the order of writeToParcel; adding a field means adding it at the
	 * same position in both.
	 */
	constructor(parcel: Parcel) : this() {
		requestCode = parcel.readInt()
		// A null globalId becomes "", keeping the non-null property valid.
		globalId = parcel.readString() ?: ""
		rule = parcel.readString()
		title = parcel.readString()
		largeIcon = parcel.readString()
		bigPicture = parcel.readString()
		// readValue pairs with writeValue in writeToParcel, so a null showSmallIcon survives the
		// round trip.
		showSmallIcon = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
		content = parcel.readString()
		url = parcel.readString()
		backUrl = parcel.readString()
		level = parcel.readInt()
		style = parcel.readInt()
		pushType = parcel.readString()
		targetUrl = parcel.readString()
		type = parcel.readInt()
		taskID = parcel.readString()
		timeoutHour = parcel.readInt()
		label = parcel.readString()
		appPushStyle = parcel.readInt()
		autoDismissTime = parcel.readInt()
		appPushImageUrl = parcel.readString()
		showInBar = parcel.readInt()
		showBadge = parcel.readInt()
		isolated = parcel.readInt()
		occasion = parcel.readInt()
		highestPriority = parcel.readInt()
		pushMsgExtend = parcel.readString()
		originService = parcel.readString()
		unreadMsgCount = parcel.readInt()
		messageStyle = parcel.readInt()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(requestCode)
		parcel.writeString(globalId)
		parcel.writeString(rule)
		parcel.writeString(title)
		parcel.writeString(largeIcon)
		parcel.writeString(bigPicture)
		parcel.writeValue(showSmallIcon)
		parcel.writeString(content)
		parcel.writeString(url)
		parcel.writeString(backUrl)
		parcel.writeInt(level)
		parcel.writeInt(style)
		parcel.writeString(pushType)
		parcel.writeString(targetUrl)
		parcel.writeInt(type)
		parcel.writeString(taskID)
		parcel.writeInt(timeoutHour)
		parcel.writeString(label)
		parcel.writeInt(appPushStyle)
		parcel.writeInt(autoDismissTime)
		parcel.writeString(appPushImageUrl)
		parcel.writeInt(showInBar)
		parcel.writeInt(showBadge)
		parcel.writeInt(isolated)
		parcel.writeInt(occasion)
		parcel.writeInt(highestPriority)
		parcel.writeString(pushMsgExtend)
		parcel.writeString(originService)
		parcel.writeInt(unreadMsgCount)
		parcel.writeInt(messageStyle)
	}

	/**
	 * Replaces each pair of backslashes with a single one, so text holding two backslash
	 * characters comes back with one. A null input returns "". If the replace throws, the input is
	 * returned unchanged.
	 */
	private fun convertToEmoji(textString: String?): String {
		var tempString = ""
		try {
			if (textString != null) {
				tempString = textString.replace("\\\\", "\\")
			}
		} catch (e: Exception) {
			return textString ?: ""
		}
		return tempString
	}

	/**
	 * 0 declares that the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
	 * unmarshalling looks up.
	 */
	companion object CREATOR : Parcelable.Creator<VideoPushMessage> {
		override fun createFromParcel(parcel: Parcel): VideoPushMessage {
			return VideoPushMessage(parcel)
		}

		override fun newArray(size: Int): Array<VideoPushMessage?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * True only when appPushStyle equals the TEXT or IMAGE value of AppPushStyle.
	 */
	fun isAssistantPush(): Boolean = appPushStyle == AppPushStyle.TEXT.style || appPushStyle == AppPushStyle.IMAGE.style

	/**
	 * True only for messageStyle 1, 2 or 4. For example, 3 or the default 0 gives false.
	 */
	fun isMsgCenterNotification(): Boolean =
		messageStyle == 1
			|| messageStyle == 2
			|| messageStyle == 4


	/**
	 * Any value other than exactly 1 means no badge.
	 */
	fun showBadge(): Boolean = showBadge == 1

	/**
	 * Any value other than exactly 1 hides the message from the bar.
	 */
	fun showInBar(): Boolean = showInBar == 1
}
