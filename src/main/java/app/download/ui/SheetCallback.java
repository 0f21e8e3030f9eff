package app.download.ui;

import android.app.Activity;

import com.teldeto.allsocial.fastsave.model.NewTabs;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callbacks of the browser's tabs sheet (DownloadSheetFragment). Kind 0 gets the tabs (liveItems):
 * they become the sheet's rows. Kind 1 gets the activity (the options icon): the link options of
 * the selected tab are shown (FormatSheetBuilder; the tab is open already, so no "open as webpage").
 */
public final class SheetCallback implements Function1<Object, Unit> {
    public final DownloadSheetFragment fragment;
    public final int kind;

    public SheetCallback(DownloadSheetFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object obj) {
        DownloadSheetFragment sheet = this.fragment;
        if (this.kind == 0) {
            List tabs = (List) obj;
            if (tabs == null) {
                return Unit.INSTANCE;
            }
            sheet.items.clear();
            sheet.items.addAll(tabs);
            ArrayList rows = (ArrayList) sheet.adapter.items;
            rows.clear();
            rows.addAll(tabs);
            sheet.adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < sheet.items.size(); i++) {
                NewTabs tab = (NewTabs) sheet.items.get(i);
                if (tab.getSelectedTab()) {
                    new FormatSheetBuilder(sheet, true, i, tab).invoke((Activity) obj);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
