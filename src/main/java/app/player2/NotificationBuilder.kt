package app.player2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.media.AudioAttributes
import androidx.core.app.NotificationCompat

/**
 * NotificationCompat.Builder whose settings are set as properties (the notification posters set
 * them so). [notification] is the template: its icon and the flags given to [setFlag] go into
 * every notification that [build] makes.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    private val template = Notification()
    private var flagsOn = 0
    private var flagsOff = 0

    @Deprecated("The template, not a built notification", ReplaceWith("build()"))
    override fun getNotification(): Notification = template

    var contentIntent: PendingIntent? = null
        @JvmName("assignContentIntent") set(value) {
            field = value
            setContentIntent(value)
        }
    var contentTitle: CharSequence? = null
        @JvmName("assignContentTitle") set(value) {
            field = value
            setContentTitle(value)
        }
    var contentText: CharSequence? = null
        @JvmName("assignContentText") set(value) {
            field = value
            setContentText(value)
        }
    var groupKey: String? = null
        set(value) {
            field = value
            setGroup(value)
        }
    var groupSummary: Boolean = false
        @JvmName("assignGroupSummary") set(value) {
            field = value
            setGroupSummary(value)
        }
    var showWhen: Boolean = true
        @JvmName("assignShowWhen") set(value) {
            field = value
            setShowWhen(value)
        }
    var sortKey: String? = null
        @JvmName("assignSortKey") set(value) {
            field = value
            setSortKey(value)
        }
    var timeoutAfter: Long = 0L
        @JvmName("assignTimeoutAfter") set(value) {
            field = value
            setTimeoutAfter(value)
        }
    var progressMax: Int = 0
        set(value) {
            field = value
            setProgress(value, progress, false)
        }
    var progress: Int = 0
        set(value) {
            field = value
            setProgress(progressMax, value, false)
        }

    /** Sets (value true) or clears the Notification flag bits of mask on the built notifications. */
    fun setFlag(mask: Int, value: Boolean) {
        if (value) {
            flagsOn = flagsOn or mask
            flagsOff = flagsOff and mask.inv()
        } else {
            flagsOff = flagsOff or mask
            flagsOn = flagsOn and mask.inv()
        }
    }

    override fun build(): Notification {
        if (template.icon != 0) {
            setSmallIcon(template.icon)
        }
        val built = super.build()
        built.flags = (built.flags and flagsOff.inv()) or flagsOn
        // The template's sound, when one is set there, goes in with its stream and audio attributes.
        if (template.sound != null) {
            built.sound = template.sound
            built.audioStreamType = template.audioStreamType
            built.audioAttributes = template.audioAttributes
        }
        return built
    }

    /** Builds a notification sound's AudioAttributes one step at a time. */
    object AudioAttributesBuilder {
        @JvmStatic
        fun create(): AudioAttributes.Builder = AudioAttributes.Builder()

        @JvmStatic
        fun setContentType(builder: AudioAttributes.Builder, contentType: Int): AudioAttributes.Builder =
            builder.setContentType(contentType)

        @JvmStatic
        fun setUsage(builder: AudioAttributes.Builder, usage: Int): AudioAttributes.Builder = builder.setUsage(usage)

        @JvmStatic
        fun build(builder: AudioAttributes.Builder): AudioAttributes = builder.build()
    }

    companion object {
        /** Text cut to 5120 characters, the most a notification keeps of it. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5120) text.subSequence(0, 5120) else text

        /** A title or text as the notification keeps it ([limitLength]). */
        @JvmStatic
        fun textOf(text: CharSequence?): CharSequence? = limitLength(text)
    }
}

/** The big text style, its text set as a property. */
class NotificationStyle : NotificationCompat.BigTextStyle() {
    var bigTitle: CharSequence? = null
        set(value) {
            field = value
            setBigContentTitle(value)
        }
    var bigText: CharSequence? = null
        set(value) {
            field = value
            bigText(value)
        }
}
