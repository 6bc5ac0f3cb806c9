package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A date/time picker dialog: setType chooses which of the columns year, month, day, hours,
 * minutes and seconds are shown (all by default); confirming hands the chosen time, the other
 * fields being now, to the listener.
 */
public class TimePickerBuilder {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    private final TimeSelectListener2 listener;
    private boolean[] type = {true, true, true, true, true, true};

    public TimePickerBuilder(Context context, TimeSelectListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public AlertDialog build() {
        final Calendar calendar = Calendar.getInstance();
        final LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            if (FIELDS[i] == Calendar.YEAR) {
                picker.setMinValue(calendar.get(Calendar.YEAR) - 100);
                picker.setMaxValue(calendar.get(Calendar.YEAR) + 100);
            } else {
                picker.setMinValue(calendar.getActualMinimum(FIELDS[i]) + offset);
                picker.setMaxValue(calendar.getMaximum(FIELDS[i]) + offset);
            }
            picker.setValue(calendar.get(FIELDS[i]) + offset);
            pickers[i] = picker;
            columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        NumberPicker.OnValueChangeListener dayLimiter = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                limitDay(calendar, pickers);
            }
        };
        for (int i = 0; i < 2; i++) {
            if (pickers[i] != null) {
                pickers[i].setOnValueChangedListener(dayLimiter);
            }
        }
        limitDay(calendar, pickers);
        return new AlertDialog.Builder(context)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < FIELDS.length; i++) {
                            if (pickers[i] != null) {
                                int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
                                calendar.set(FIELDS[i], pickers[i].getValue() - offset);
                            }
                        }
                        listener.onTimeSelect(calendar.getTime(), columns);
                    }
                })
                .create();
    }

    private static void limitDay(Calendar calendar, NumberPicker[] pickers) {
        if (pickers[2] == null || pickers[1] == null) {
            return;
        }
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (pickers[0] != null) {
            c.set(Calendar.YEAR, pickers[0].getValue());
        }
        c.set(Calendar.MONTH, pickers[1].getValue() - 1);
        pickers[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
