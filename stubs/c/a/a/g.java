/*
 * Stand-in for the searchable list dialog (the dialog library is not served by any registry here;
 * its classes keep the names their callers use). a() shows a title, a filter box, the items that
 * contain the box's text, and a close button. A click hands the item and its position in the full
 * list to the listener bound with a(a_2), then closes the dialog.
 */
package c.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

public class g {
    private final Activity context;
    private final ArrayList<String> items;
    private final String title;
    private final int style;
    private final String closeText;
    private a_2 listener;

    public g(Activity context, ArrayList<String> items, String title, String closeText) {
        this(context, items, title, 0, closeText);
    }

    public g(Activity context, ArrayList<String> items, String title, int style, String closeText) {
        this.context = context;
        this.items = items;
        this.title = title;
        this.style = style;
        this.closeText = closeText;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a() {
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(items));
        EditText filterBox = new EditText(context);
        filterBox.setHint("Search");
        filterBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().toLowerCase(Locale.ROOT);
                adapter.clear();
                for (String item : items) {
                    if (item.toLowerCase(Locale.ROOT).contains(text)) {
                        adapter.add(item);
                    }
                }
            }
        });
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(filterBox);
        content.addView(list);

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(closeText, null)
                .create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            String item = adapter.getItem(position);
            if (listener != null) {
                listener.a(item, items.indexOf(item));
            }
            dialog.dismiss();
        });
        if (style != 0) {
            dialog.getWindow().getAttributes().windowAnimations = style;
        }
        dialog.show();
    }
}
