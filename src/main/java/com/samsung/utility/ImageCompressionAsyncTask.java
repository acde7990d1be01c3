/*
 * AsyncTask that compresses the image at the first path given via ImageUtils on a background
 * thread and hands the bytes to a subclass's onPostExecute.
 */
package com.samsung.utility;

import android.os.AsyncTask;

public abstract class ImageCompressionAsyncTask extends AsyncTask<String, Void, byte[]> {

	@Override
	protected byte[] doInBackground(String... params) {
		// Only params[0] is used. No arguments, or a null first path, gives a null result without
		// calling ImageUtils.
		return (params.length == 0 || params[0] == null) ? null : ImageUtils.compressImage(params[0]);
	}

	@Override
	protected abstract void onPostExecute(byte[] result);
}
