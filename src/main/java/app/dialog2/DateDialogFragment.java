/*
 * Bottom-sheet dialog that lets the user pick a day on a CalendarView and reports it as epoch
 * milliseconds. The chosen day is kept in selectedDate, which starts from the calendar's own date
 * and is replaced whenever the user taps a different day. Cancel only dismisses, while submit
 * passes selectedDate to the listener set through setListener and then dismisses. Views are looked
 * up through a per-fragment id cache that is cleared when the view is destroyed.
 */
package app.dialog2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import com.telvitia.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class DateDialogFragment extends BottomSheetDialogFragment {

  public long selectedDate;

  public OnDateConfirmListener listener;

  public HashMap viewCache;

  public void _$_clearFindViewByIdCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Returns the view for an id and calls findViewById only on the first lookup; returns null
   * before the fragment has a root view. An id that is not found is cached as null, so it is
   * searched for again on the next call.
   */
  public View _$_findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(2131493174, container, false);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    ((TextView) _$_findCachedViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        dismiss();
      }
    });

    CalendarView calendarView = (CalendarView) _$_findCachedViewById(R.id.calendarView);
    // Confirming without touching the calendar reports this initial value.
    selectedDate = calendarView.getDate();
    calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
      @Override
      public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        Intrinsics.checkNotNullParameter(view, "view");
        try {
          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
          Log.e("date", sdf.format(view.getDate()) + " "
          + year + "-" + month + "-" + dayOfMonth);
          // CalendarView months start at zero, so month 0 becomes "1" here; the text is parsed in
          // the default time zone, which gives the start of that day.
          Date date = sdf.parse(year + "-" + (month+1) + "-" + dayOfMonth);
          if (date != null) {
            selectedDate = date.getTime();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });

    ((TextView) _$_findCachedViewById(R.id.tvSubmit)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Without a listener the choice is dropped, but the dialog still closes.
        if (listener != null) {
          listener.onDateConfirmed(selectedDate);
        }
        dismiss();
      }
    });
  }

  public interface OnDateConfirmListener {
    void onDateConfirmed(long date);
  }

  public final DateDialogFragment setListener(OnDateConfirmListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;
    return this;
  }

  /**
   * Shared factory; newInstance gives each fragment an empty argument bundle.
   */
  public static final DateDialogFragment.Factory FACTORY = new DateDialogFragment.Factory(null);

  public static final class Factory {

    public Factory() {}

    // Synthetic constructor taking the default-argument marker
    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final DateDialogFragment newInstance() {
      Bundle args = new Bundle();

      DateDialogFragment fragment = new DateDialogFragment();
      fragment.setArguments(args);
      return fragment;
    }

  }

}
