package me.zalvivan.dri.activities;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import me.zalvivan.dri.util.WebLauncher;

class FormItemClickListener implements AdapterView.OnItemClickListener {

    final FormsActivity activity;
    final ArrayList forms;

    FormItemClickListener(FormsActivity activity, ArrayList forms) {
        this.activity = activity;
        this.forms = forms;
    }

    /**
     * Each row position indexes forms directly. Forms must hold URL strings in displayed row
     * order, or the cast fails.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WebLauncher.openUrl(activity, (String) forms.get(position));
    }
}
