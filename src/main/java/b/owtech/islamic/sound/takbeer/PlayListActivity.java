package b.owtech.islamic.sound.takbeer;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

public class PlayListActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playlist);
		setListAdapter(new SimpleAdapter(this, new SoundManager().getPlayList(), R.layout.playlist_item,
				new String[] { "songName" }, new int[] { R.id.songTitle }));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent in = new Intent(getApplicationContext(), MediaPlayerActivity.class);
		in.putExtra("songIndex", position);
		setResult(100, in);
		finish();
	}
}
