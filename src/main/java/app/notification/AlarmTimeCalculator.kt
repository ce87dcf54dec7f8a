package app.notification

import Sg.b_2
import Sg.f_2
import Sg.h_2
import Sg.k_2
import Sg.l_2
import android.content.Context
import com.elrino.artimindchatbox.notification.DailyNotificationProvider

/**
 * Tính toán thời gian cho alarms
 * Chịu trách nhiệm tính toán và xác định thời điểm lập lịch tiếp theo
 */
class AlarmTimeCalculator {

    /**
     * Thời điểm hiện tại cộng thêm [duration], theo múi giờ hệ thống
     */
    fun toDateTime(duration: Long): h_2 {
        return l_2.b(Sg.a_2.a.a().i(duration), k_2.a())
    }

    /**
     * Lấy thời gian thông báo tiếp theo dựa trên nội dung hàng ngày
     */
    fun getNotificationTime(context: Context, indexInDay: Int): h_2? {
        // The date parts come from now, or from the instant shifted by one b_2.a() unit when no
        // next hourly content exists. Hour and minute always come from the slot at indexInDay,
        // with seconds 0. indexInDay must be a valid index into content, or this throws.
        val currentInstant = Sg.a_2.a.a()
        val zone = k_2.a()
        val now = l_2.b(currentInstant, zone)
        val todayContent = DailyNotificationProvider.getTodayContent(context)
        val nextHourlyContent = DailyNotificationProvider.getNextHourlyContent(context)
        val notificationTime = todayContent ?: return null
        val nextToDay = nextHourlyContent == null
        // Reset seconds to 0 for predictable scheduling

        return h_2(
            if (nextToDay) {
                l_2.b(f_2.b(currentInstant, 1, b_2.a(), zone), zone)
            } else {
                now
            }.m(),
            if (nextToDay) {
                l_2.b(f_2.b(currentInstant, 1, b_2.a(), zone), zone)
            } else {
                now
            }.i(),
            if (nextToDay) {
                l_2.b(f_2.b(currentInstant, 1, b_2.a(), zone), zone)
            } else {
                now
            }.b(),
            notificationTime.content[indexInDay].time.hour,
            notificationTime.content[indexInDay].time.minute,
            0
        )
    }

    /**
     * Tính toán thời gian nhắc nhở: 9:00 của ngày sau 2 ngày (2880 phút) kể từ bây giờ
     */
    fun getSubscriptionReminderTime(): h_2 {
        val reminderTimeHour = 9
        val zone = k_2.a()
        // Example: if the time 2880 minutes (48 hours) ahead has f() 14 and h() 20, it is past 9,
        // and 9:00 of that date is shifted forward by one unit. With f() 7 and h() 30, 9:00 of
        // that date is kept.
        val currentTime = toDateTime(kotlin.time.c_2.q(2880L, Dg.b_2.MINUTES))

        // f() 9 with h() 0 counts as not past, whatever the seconds, since only f() and h() are
        // compared.
        return if (currentTime.f() > reminderTimeHour ||
            (currentTime.f() == reminderTimeHour && currentTime.h() > 0)
        ) {
            // Already past 9:00 on that day, move to 9:00 the next day
            val today = h_2(
                currentTime.m(),
                currentTime.i(),
                currentTime.b(),
                reminderTimeHour,
                0,
                0,
                )

            l_2.b(
                f_2.b(
                    l_2.a(today, zone),
                    1,
                    b_2.a(),
                    k_2.a()
                ),
                zone
            )

        } else {
            // Not yet past 9:00 on that day, remind at 9:00 that day
            val bundleTime = h_2(
                currentTime.m(),
                currentTime.i(),
                currentTime.b(),
                reminderTimeHour,
                0,
                0,
            )
            bundleTime
        }
    }


    /**
     * Lấy thời gian khôi phục: 23:59:59 của ngày hiện tại, cộng thêm 1 đơn vị thời gian
     */
    fun getRestoreGenerateTime(): h_2 {
        // The date is taken from now. The time is set to 23:59:59 and then shifted forward by one
        // b_2.c() unit.
        val currentInstant = Sg.a_2.a.a()
        val zone = k_2.a()
        val now = l_2.b(currentInstant, zone)
        return l_2.b(
            f_2.b(
                l_2.a(
                    h_2(
                        now.m(),
                        now.i(),
                        now.b(),
                        23,
                        59,
                        59,
                    ),
                    k_2.a(),
                ),
                1,
                b_2.c(),
                k_2.a()
            ),
            k_2.a()
        )
    }
}
