/*
 * Static helpers that format a byte count as a size string and expand a parsed date into seven
 * daily timestamps starting from that week's Monday. It also holds shared key strings and integer
 * codes.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CommonUtils {

  public static final String FIRST_WALLPAPER_OPEN = "first_wallpapaer_open";

  /**
   * Picks the unit whose next threshold the value is below and formats it with two fixed decimals,
   * e.g. 1536 becomes 1.50KB and 512 becomes 512.00B; zero is handled before the unit checks.
   */
  public static String FormetFileSize(long fileS) {
    DecimalFormat df = new DecimalFormat("#.00");
    String fileSizeString = "";
    if (fileS == 0L) {
      fileSizeString = "0G";
    } else if (fileS < 1024L) {
      fileSizeString = df.format((double) fileS) + "B";
    } else if (fileS < 1048576L) {
      fileSizeString = df.format((double) fileS / 1024.0) + "KB";
    } else if (fileS < 1073741824L) {
      fileSizeString = df.format((double) fileS / 1048576.0) + "MB";
    } else {
      fileSizeString = df.format((double) fileS / 1073741824.0) + "GB";
    }
    return fileSizeString;
  }

  /**
   * Returns an empty list when the text does not parse with the pattern; each timestamp keeps the
   * parsed time of day.
   */
  public static List<Long> getWeekDayList(String time, String pattern) {
    List<Long> list = new ArrayList<>();
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
    long timestamp = 0;
    try {
      Date date = simpleDateFormat.parse(time);
      timestamp = date.getTime();
    } catch (ParseException e) {
      e.printStackTrace();
      return list;
    }

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timestamp);
    int currentDay = calendar.get(Calendar.DAY_OF_WEEK);
    LogUtils.e("本周第几天",currentDay+"");
    // Calendar numbers Monday as 2, so for a Wednesday (4) dd is 2 and the start moves back two
    // days' worth of milliseconds.
    int dd = currentDay - 2;
    long monday = (timestamp - dd * 24 * 60 * 60 * 1000);
    for (int i = 0; i < 7; i++) {
      // The long casts keep i times one day's milliseconds in long arithmetic before it is added
      // to the start.
      long secondTimestamp =
          (long) monday + (long) i * 24 * 60 * 60 * 1000;

      list.add(secondTimestamp);
    }
    return list;
  }

  public static final String TRAFFIC_NONE_USE = "traffic_none_user";

  public static final String TRAFFIC_CONTROL_LIST = "traffic_control_list"; //流量管控


  public static final String TRAFFIC_REDUCE_DAY = "traffic_reduce_day";    //流量规划 按天数规划


  public static final String TRAFFIC_WARNING = "traffic_warning";          //余流量提醒


  public static final int APPLICATION_ADD_LIST_CODE = 2;

  public static final String COURSE_SETTING = "course_setting";           //课表设置


  public static final int SHOW_DIALOG_TYPE_TRAFFIC_COURSE = 1;

  public static final int SHOW_DIALOG_TYPE_SET_DAY = 2;          //设置天数
  public static final int SHOW_DIALOG_TYPE_NOR = 3;
  public static final int SHOW_DIALOG_TYPE_WARNING = 4;           //警告

  public static final int APPLICATION_CONTROL_REQUEST_CODE = 5;
  public static final int APPLICATION_CONTROL_RESULT_CODE = 5;



}
