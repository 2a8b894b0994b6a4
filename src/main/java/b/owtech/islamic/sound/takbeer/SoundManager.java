/*
 * Manages the local sound library. It builds the playlist of file paths and download URLs, copies
 * bundled assets to external storage when the sound folder is empty, finds the next available
 * file, and hands one entry to the shared download helper. Every path is mediaPath plus a
 * three-digit name such as 007.mp3, so playlist positions, file names and the parsing in
 * getAvaliableSong all depend on that format. Every method reaches the app through the static
 * MediaPlayerActivity.medActivity, which must be set before these methods are called.
 */
package b.owtech.islamic.sound.takbeer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class SoundManager{
	
	private String mediaPath	 = "";
	private DownloadFile downloadFile;
	/**
	 * Index 0 is an unused placeholder, so each entry k from 1 to 14 matches file number k.
	 */
	private String[] values = new String[] { "", 
			"تكبيرات العيد", 
			"تكبيرات العيد", 
			"تكبيرات العيد", 
			"تكبيرات العيد", 
			"تكبيرات العيد",
			"تكبيرات العيد",
			"تكبيرات العيد", 
			"تكبيرات العيد", 
			"تكبيرات العيد", 
			"تكبيرات العيد", 
			"تكبيرات العيد",
			"تلبية-الحرم", 
			"تلبية-مشاري", 
			"تكبيرات-الحجاج"
			};

	public SoundManager() {
		mediaPath	= Environment.getExternalStorageDirectory().getPath() + Constants.SOUND_PATH_NAME;
		downloadFile = new DownloadFile();
	}

	public ArrayList<HashMap<String, String>> getPlayList(){
		 ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
		 String archiveURL = MediaPlayerActivity.medActivity.getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE)
				 .getString("download_url", Constants.DOWNLOAD_ARCHIVE_URL);
		 // List position k-1 holds file k. For example, k = 7 gives the path mediaPath + "007.mp3"
		 // and the same name appended to the download base read from preferences.
		 for (int k = 1; k < values.length; k++) {
			 	HashMap<String, String> song = new HashMap<String, String>();
			 	String ext = getEXTName(k);				
				song.put("songPath", mediaPath + ext);				
				song.put("songPathURL", archiveURL + ext);
				// Only the last entry, k = 14, is shown without its number. Every earlier one gets
				// a suffix such as " ( 3 ) ", which tells the eleven identical names apart.
				if(k > 13){
					song.put("songName", values[k]);
				}else{
					song.put("songName", values[k]+ " ( "+k+" ) " );
				}
				songsList.add(song);
		}
		return songsList;
	}
	
	
	public void copyAssets() {
		AssetManager assetManager = MediaPlayerActivity.medActivity.getAssets();
	    String[] files = null;
	    try {
	        files = assetManager.list("");
	    } catch (IOException e) {
	        Log.e("tag", "Failed to get asset file list.", e);
	    }
	    // Each listed asset is copied under its own name into the sound folder. A failure on one
	    // file is logged and the loop moves on to the next.
	    for(String filename : files) {
	        InputStream in = null;
	        OutputStream out = null;
	        try {
	          in = assetManager.open(filename);
	          out = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + Constants.SOUND_PATH_NAME +filename);
	          copyFile(in, out);
	          in.close();
	          out.flush();
	          out.close();
	        } catch(IOException e) {
	            Log.e("tag", "Failed to copy asset file: " + filename, e);
	        }       
	    }
	}
	
	private void copyFile(InputStream in, OutputStream out) throws IOException {
	    byte[] buffer = new byte[1024];
	    int read;
	    while((read = in.read(buffer)) != -1){
	      out.write(buffer, 0, read);
	    }
	}	
	
	 public  void startCopyFiles(){
		try {
			File fileDir = new File(mediaPath);
			fileDir.mkdirs();			
			// The folder is created first so the listing has a directory to read. Assets are
			// copied only when it holds fewer than CHECK_MP3_COUNT_SMALL (1) entries, which means
			// when it is empty, and any error is shown as a toast.
			int fileCount = fileDir.list().length;
			 if(fileCount < Constants.CHECK_MP3_COUNT_SMALL){
				 // Copy files from assets to external storage when the folder is empty
				 copyAssets();
			 }
		} catch (Exception e) {
			Toast.makeText(MediaPlayerActivity.medActivity, "SDCard Copy Files Error " +e.getMessage(), Toast.LENGTH_LONG).show();
		}		
	}
	
	private String getEXTName(int songIndx){
		String ext = Constants.SOUND_EXT_NAME;
		// Pads the number to three digits: 5 gives "005.mp3", 42 gives "042.mp3" and 120 gives
		// "120.mp3".
		if (songIndx < 10) {
			ext = "00" + songIndx + ext;
		} else if (songIndx < 100) {
			ext = "0" + songIndx + ext;
		} else {
			ext = songIndx + ext;
		}
		return ext;
	}
	class FileExtensionFilter implements FilenameFilter {
	    @Override
	    public boolean accept(File dir, String name) {
	        return (name.endsWith(Constants.SOUND_EXT_NAME));
	    }
	}
	
	/**
	 * Returns the first listed file index above songIndx. If none is higher, it returns the last
	 * index seen, or 1 when there are no mp3 files or isNext is false. The names are sorted, so the
	 * files are taken in number order.
	 */
	public int getAvaliableSong(int songIndx,boolean isNext){
		File filePath =  new File(mediaPath);
		String [] listOfFiles = filePath.list(new FileExtensionFilter());
		Arrays.sort(listOfFiles);
		int returnIndx =1 ;
		if (isNext) {
			for (int i = 0; i < listOfFiles.length; i++) {
				// Every mp3 name in the folder must start with the three digits that getEXTName
				// produces. parseInt reads that prefix, so "012.mp3" gives 12.
				int fileIndx =  Integer.parseInt( listOfFiles[i].substring(0, 3) ) ;		
				if(fileIndx > songIndx){
					return fileIndx;
				}				
				returnIndx = fileIndx;
			}
		}		
		return returnIndx;
	}
	
	public void downloadOneFile(ArrayList<HashMap<String, String>> songsList,int songIndex) {
		// An existing file only triggers a notice. The download still goes ahead, and
		// startDownload then asks whether to fetch the file again.
		if (new File(songsList.get(songIndex).get("songPath")).exists()) {
			Toast.makeText(MediaPlayerActivity.medActivity,"ملف الصوت  موجود بالفعل",Toast.LENGTH_LONG).show();
		}
		String downloadURL = songsList.get(songIndex).get("songPathURL");
		String downloadPath = songsList.get(songIndex).get("songPath");
		String name = songsList.get(songIndex).get("songName");
		
		// The single DownloadFile is reconfigured with this entry's URL, path and name before
		// starting, so it works on the latest request.
		downloadFile.setDownloadsURL(downloadURL,downloadPath,name);
		downloadFile.startDownload();
	}
	
	public void showNotes(){
		String message = "لتغير شكل البرنامج الخارجي, قم بالنقر مرة واحدة فى منتصف الشاشة\n\n";
		message += "لتغير شكل الصورة الداخلية, قم بالنقر مرة طويلة فى منتصف الشاشة\n\n";
		
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(MediaPlayerActivity.medActivity);		
	    alertDialog.setTitle("ملحوظات:");
	    alertDialog.setMessage(message);	    
	    alertDialog.setNegativeButton("موافق",null);
	    alertDialog.show();
	}
}
