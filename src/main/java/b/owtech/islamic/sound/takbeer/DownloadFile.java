package b.owtech.islamic.sound.takbeer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads one sound file to a ".tmp" path. It takes the final name only when the written size
 * equals the reported content length, or when no length is reported.
 */
public class DownloadFile
{
	private boolean stilLLoading = false;
	private String downloadPath = "" ;
	private String songName;
	private String downloadURL = "" ;
	private ProgressDialog pDialog;
	private MediaPlayerActivity mainActivity;
	
	public void setDownloadsURL(String URL,String sdPath,String songName){
		// sdPath is the final file path. Writing beside it under ".tmp" keeps a partial download
		// from taking the final name.
		this.downloadPath = sdPath+".tmp";
		this.downloadURL = URL;
		this.songName = songName;
		 this.mainActivity = MediaPlayerActivity.medActivity;
	}
	
	public void startDownload(){
		// While a transfer runs, a repeat request only reshows the progress dialog instead of
		// starting another.
		if(stilLLoading) {
		    	pDialog.show();
		}else {
			 
			
			if (!mainActivity.haveNetworkConnection()) {			
				 new AlertDialog.Builder(mainActivity)
				 		 .setMessage("لا يوجد إتصال بالإنترنت")
						 .setNegativeButton("موافق",null).show();
			  return;
			}
		
			// Stripping ".tmp" gives the final path. An existing file changes only the prompt, and
			// the user may still download again.
			boolean fileExist = new File(downloadPath.replace(".tmp","")).exists();
			String msg = "هل تريد تحميل ملف صوت "+songName+" من الإنترنت حتي يمكن تشغيلة لاحقا بدون إنترنت؟";
			if (fileExist) {
				msg =  "ملف صوت "+songName+" موجود بالفعل هل تريد تحميلة مرة أخرى؟";
			}

			new AlertDialog.Builder(MediaPlayerActivity.medActivity)
					.setMessage(msg)
					.setPositiveButton("نعم", new DialogInterface.OnClickListener() {						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// create path file if not exists
							new File(downloadPath).getParentFile().mkdirs();
							// Removes any partial file left by an earlier transfer before writing
							// a new one.
							new File(downloadPath).delete();
							new DownloadFileFromURL().execute(downloadURL, downloadPath);
							
						}
					}).setNegativeButton("لا",null).show();
		}
	}
	
	public void showDialog() {
		pDialog = new ProgressDialog(mainActivity);
		pDialog.setMessage(" يتم تحميل ملف الصوت " + songName);
		pDialog.setIndeterminate(false);
		pDialog.setMax(100);
		pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pDialog.setCancelable(true);
		pDialog.show();
	}
		 
	class DownloadFileFromURL extends AsyncTask<String, Integer, Integer> {
		 @Override
		 protected void onPreExecute() {
		  super.onPreExecute();
		  showDialog();
		 }
		 
		@Override
		protected Integer doInBackground(String... f_url) {
		  int count;
		  Integer result = null;
		  try {
		   URL url = new URL(f_url[0]);
		   URLConnection conection = url.openConnection();
		   conection.connect();		   
		  // getting file length
		   int lenghtOfFile = conection.getContentLength();
		    
		  // input stream to read file - with 8k buffer
		   pDialog.setMax(lenghtOfFile);
		   InputStream input = new BufferedInputStream(url.openStream(), 8192);
		 // Output stream to write file
		   OutputStream output = new FileOutputStream(f_url[1]);
		  
		   byte data[] = new byte[4096];
		   long total = 0;
		   // Progress is cumulative bytes, matching the byte-based maximum set above, which
		   // replaces the 100 from showDialog.
		   while ((count = input.read(data)) != -1) {
		        total += count;
		       
		    // publishing the progress....
		        // After this onProgressUpdate will be called
		        publishProgress((int)total);
		      
		    // writing data to file
		        output.write(data, 0, count);
		    // The flag turns true only after the first chunk is written.
		    stilLLoading = true;
		   }
		  
		   // flushing output
		   output.flush();  
		   // closing streams
		   output.close();
		   input.close(); 

		   // Replace file name: this task's own path, as a later request may have changed downloadPath
		   File checkFile = new File(f_url[1]);
		   // On a size mismatch the file keeps its ".tmp" name, which the existence check in
		   // startDownload ignores. With no reported length (-1) the whole stream was read.
		   if(lenghtOfFile < 0 || checkFile.length() == lenghtOfFile){
			   checkFile.renameTo(new File(f_url[1].replace(".tmp", "")));
		   }
		   result = 1;
		 
		  } catch (Exception e) {
		   // Errors are logged; the flag is still reset, and onPostExecute, given null, tells the user.
		   Log.e("Error: ", e.getMessage());
		  }

		  stilLLoading = false;
		  return result;
		}
		 
		protected void onProgressUpdate(Integer... progress) {
		    // setting progress in downloaded bytes
			  pDialog.setProgress(progress[0]);
		}
		@Override
		protected void onPostExecute(Integer result) {
		   pDialog.dismiss();
		   if (result == null) {
			   Toast.makeText(mainActivity, "تعذر تحميل ملف الصوت", Toast.LENGTH_LONG).show();
		   }
		}
		 
     }

	public boolean isStilLLoading() {
		return stilLLoading;
	}
}
