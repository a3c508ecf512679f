package cn.zhui.client2572937;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The file picker (request 3 of a form): lists a folder, folders first, then files; a folder
 * opens, ".." goes up, a file is returned as the result's data. With isExtends it browses the
 * device's shared storage, else the app's own files.
 */
public class FileListActivity extends Activity implements AdapterView.OnItemClickListener {

	private File root;
	private final ArrayList<File> files = new ArrayList<File>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.file_list);
		root = getIntent().getBooleanExtra("isExtends", false) ? Environment.getExternalStorageDirectory() : getFilesDir();
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		ListView list = (ListView) findViewById(R.id.fileList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		show(root);
	}

	private void show(File dir) {
		((TextView) findViewById(R.id.filePath)).setText(dir.getPath());
		files.clear();
		adapter.clear();
		if (!dir.equals(root)) {
			files.add(dir.getParentFile());
			adapter.add(getString(R.string.file_up));
		}
		File[] entries = dir.listFiles();
		if (entries == null) {
			entries = new File[0];
		}
		Arrays.sort(entries);
		for (boolean dirs : new boolean[] { true, false }) {
			for (File entry : entries) {
				if (entry.isDirectory() == dirs) {
					files.add(entry);
					adapter.add(entry.getName() + (dirs ? "/" : ""));
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		File file = files.get(position);
		if (file.isDirectory()) {
			show(file);
		} else {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
			finish();
		}
	}
}
