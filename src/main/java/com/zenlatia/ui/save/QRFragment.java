/*
 * Lists every stored QRModel, wrapped in a ScanRecord, with the highest id first, and keeps that
 * list in row order so positions reported by SaveCell index straight into it. Every change to the
 * list or to selection mode is shown by rebuilding all cells in showRecords. Deletes and favorite
 * changes go to the DAO first, then to the list, so the screen and the table stay in step. The
 * toolbar buttons leave or close the screen, check all rows, delete the checked ones, or export
 * the list to CSV.
 */
package com.zenlatia.ui.save;

import android.app.SearchManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.client.result.ParsedResultType;
import com.jaychang.srv.SimpleRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.zenlatia.App;
import com.zenlatia.R;
import com.zenlatia.base.BaseFragment;
import com.zenlatia.model.QRModelDao;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.QRModel;
import unnamed.ScanRecord;

/**
 * The saved scans, newest first, one SaveCell a record. A long press starts selection mode, where
 * rows are checked and the checked ones deleted together.
 */
public class QRFragment extends BaseFragment implements SaveCell.ItemActionListener {
    @BindView(R.id.imgArrowBack)
    ImageView imgArrowBack;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    @BindView(R.id.imgSelectAll)
    ImageView imgSelectAll;
    @BindView(R.id.llAction)
    LinearLayout llAction;
    @BindView(R.id.recyclerView)
    SimpleRecyclerView recyclerView;
    @BindView(R.id.tvCSV)
    FloatingActionButton tvCSV;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvNotFoundItems)
    View tvNotFoundItems;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * These records are the single source for the rows, and their order matches the cells.
     */
    private final List<ScanRecord> records = new ArrayList<>();
    /**
     * Fetched from the App's DaoSession in onViewCreated.
     */
    private QRModelDao dao;
    /**
     * Copied into every record's deleteMode on each rebuild, and decides whether the action bar
     * shows.
     */
    private boolean selectionMode;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_save;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dao = ((App) getActivity().getApplication()).getDaoSession().getQRModelDao();
        // Ordered by descending id, so the most recently inserted row comes first.
        for (QRModel model : dao.queryBuilder().orderDesc(QRModelDao.Properties.Id).list()) {
            records.add(new ScanRecord(model));
        }
        showRecords();
    }

    /**
     * Binds a row for every record again, with the selection state and the empty view.
     */
    private void showRecords() {
        // All cells are built again from the list, so one call shows any change to the records or
        // to selectionMode.
        List<SaveCell> cells = new ArrayList<>();
        for (ScanRecord record : records) {
            // deleteMode is rewritten here, so switching modes only needs selectionMode set before
            // this call.
            record.deleteMode = selectionMode;
            cells.add(new SaveCell(record, this));
        }
        recyclerView.removeAllCells();
        recyclerView.addCells(cells);
        // The empty view shows whenever no record is left, for example after the last one is
        // deleted.
        tvNotFoundItems.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // The action bar with select all and delete shows only in selection mode.
        llAction.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        showCount();
    }

    private void showCount() {
        // The count is taken fresh from the checks each time, so no separate counter can drift;
        // three checked rows show "3".
        int count = 0;
        for (ScanRecord record : records) {
            if (record.checked) count++;
        }
        tvCount.setText(String.valueOf(count));
    }

    /**
     * Clears every check both on entering and on leaving the mode, so a new selection starts
     * empty. It does not redraw, so callers follow with showRecords.
     */
    private void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        for (ScanRecord record : records) {
            record.checked = false;
        }
    }

    @OnClick({R.id.imgArrowBack, R.id.imgDelete, R.id.imgSelectAll, R.id.tvCSV})
    public void onClick(View view) {
        // Every branch except finishing and CSV export reaches the single showRecords at the end.
        switch (view.getId()) {
            case R.id.imgArrowBack:
                // Outside selection mode, back closes the activity; inside it, back only leaves
                // the mode.
                if (!selectionMode) {
                    getActivity().finish();
                    return;
                }
                setSelectionMode(false);
                break;
            case R.id.imgSelectAll:
                // Select all checks every record but does not switch selection mode by itself.
                for (ScanRecord record : records) {
                    record.checked = true;
                }
                break;
            case R.id.imgDelete:
                // Iterator.remove keeps the loop valid while rows drop out; each checked record
                // leaves the table first and then the list.
                for (Iterator<ScanRecord> it = records.iterator(); it.hasNext(); ) {
                    ScanRecord record = it.next();
                    if (record.checked) {
                        dao.delete(record.model);
                        it.remove();
                    }
                }
                // Selection mode ends after a delete, and it also clears the checks of the rows
                // that stayed.
                setSelectionMode(false);
                break;
            case R.id.tvCSV:
                exportCsv();
                // Export changes no row, so it returns without redrawing.
                return;
        }
        showRecords();
    }

    /**
     * Writes the listed records to scans.csv in the app's external files folder.
     */
    private void exportCsv() {
        // FileWriter truncates, so each export replaces the previous scans.csv.
        File file = new File(getActivity().getExternalFilesDir(null), "scans.csv");
        try (Writer writer = new FileWriter(file)) {
            // The header row names the four columns written per record below.
            writer.write("time,type,text,favorite\n");
            for (ScanRecord record : records) {
                // Only time and content can hold commas, quotes or line breaks, so only they go
                // through csvField; type and favorite are written as they are.
                writer.write(csvField(record.time) + "," + record.type + "," + csvField(SaveCell.contentOf(record)) + "," + record.favorite + "\n");
            }
            // The toast shows the full path through the csv_saved string.
            Toast.makeText(getActivity(), getString(R.string.csv_saved, file.getPath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // An IOException ends the export and shows its message; rows written before it stay in
            // the file.
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Quotes a field that holds a comma, a quote or a line break, doubling its quotes.
     */
    static String csvField(String value) {
        // A null value becomes an empty field.
        if (value == null) return "";
        // (?s) lets the dot match line breaks, so a break anywhere is found; plain text such as
        // abc returns unchanged.
        if (!value.matches("(?s).*[,\"\r\n].*")) return value;
        // For example, say "hi", bye becomes "say ""hi"", bye" with the outer quotes added.
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    @Override
    public void onItemClick(int position) {
        // A plain tap does the same as the row's open action.
        onOpenItem(position);
    }

    @Override
    public void onItemLongClick(int position) {
        // A long press outside selection mode enters it, clearing old checks; inside the mode it
        // only adds the pressed row.
        if (!selectionMode) {
            setSelectionMode(true);
        }
        records.get(position).checked = true;
        // A full rebuild is needed because deleteMode changes on every row.
        showRecords();
    }

    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public void onItemCheckChanged(int position, boolean checked) {
        records.get(position).checked = checked;
        // A single check change only needs the count redrawn, not the rows.
        showCount();
    }

    @Override
    public void onOpenItem(int position) {
        ScanRecord record = records.get(position);
        Intent intent;
        // Known types become view intents with their scheme: URI uses url as it is, TEL uses tel:,
        // EMAIL_ADDRESS uses mailto:, and SMS uses smsto: with the phone.
        if (record.type == ParsedResultType.URI) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(record.url));
        } else if (record.type == ParsedResultType.TEL) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + record.phone));
        } else if (record.type == ParsedResultType.EMAIL_ADDRESS) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + record.email));
        } else if (record.type == ParsedResultType.SMS) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("smsto:" + record.phone));
        } else if (record.type == ParsedResultType.GEO) {
            // For example, a latitude of 10.5 and a longitude of 12.25 give geo:10.5,12.25.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + record.latitude + "," + record.longitude));
        } else {
            // Every other type shares the record's content text as plain text.
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, SaveCell.contentOf(record));
        }
        startActivity(intent);
    }

    @Override
    public void onCopyItem(int position) {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label and holds the text SaveCell.contentOf gives for the record.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, SaveCell.contentOf(records.get(position))));
    }

    @Override
    public void onFavoriteToggled(int position, boolean favorite) {
        ScanRecord record = records.get(position);
        // The record and its entity both change before update, so the row and the table agree.
        record.favorite = favorite;
        record.model.setIsFavorited(favorite);
        dao.update(record.model);
        showRecords();
    }

    @Override
    public void onSearchItem(int position) {
        // The record's content text becomes the web search query.
        startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, SaveCell.contentOf(records.get(position))));
    }

    @Override
    public void onDeleteItem(int position) {
        // remove returns the record it took out, so the list and the table lose the same row;
        // later positions shift down by one, and the rebuild reflects this.
        dao.delete(records.remove(position).model);
        showRecords();
    }
}
