package unnamed;

import com.brilaro.supadupa.entity.data.search.sms.SmsEntity;
import com.brilaro.supadupa.entity.view.search.SearchResult;

import java.util.Comparator;
import java.util.Date;

/**
 * Both arguments are cast to SearchResult, and each must carry an sms that has a date.
 */
final class SmsDateComparator<T> implements Comparator<T> {
   public static final SmsDateComparator INSTANCE = new SmsDateComparator<>();

   // Orders message results newest first.
   public final int compareByDateDesc(SearchResult left, SearchResult right) {
      SmsEntity leftSms = left.sms;
      Date leftDate = leftSms.getDate();
      long leftTime = leftDate.getTime();
      SmsEntity rightSms = right.sms;
      Date rightDate = rightSms.getDate();
      // Equal times give 0. Example: left at 1000 ms and right at
      // 2000 ms gives 1, so right sorts first.
      return Long.compare(rightDate.getTime(), leftTime);
   }

   @Override
   public int compare(Object first, Object second) {
      return this.compareByDateDesc((SearchResult) first, (SearchResult) second);
   }
}
