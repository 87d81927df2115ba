/*
 * Shows a PDF from a file path passed in the launching Intent and offers one button that either
 * shares the file or saves it to system documents, then closes. onCreate reads the extras, binds
 * the views and loads the file. onNewIntent rereads the extras and reloads the same PDFView, so a
 * reused instance shows the newer file. The share-or-save choice is a flag that is read at click
 * time.
 */
package com.solbevio.btcontrol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solbevio.btcontrol.R;
import com.solbevio.code.util.LogUtil;
import com.solbevio.code.util.NewShareUtil;
import com.solbevio.code.util.PermissionUtils;
import com.solbevio.code.util.ScreenUtils;
import com.solbevio.code.util.ShareUtils2;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class PdfPreviewActivity extends SimpleActivity {

	public static final String FILE_PATH="file_path";

	public static final String SHARE_OR_SAVE="share_or_save";

	private static final String TAG = "PdfPreviewActivity";

	private String mFilePath;
	/**
	 * Stays true (share) when the extra is absent; a false extra switches the button to saving
	 * instead.
	 */
	private boolean mShareOrSave=true;

	private View mBackIcon;
	private View mShareIcon;

	private PDFView mPDFView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pdf_preview_activity);
		ScreenUtils.setupStatusBarStub(this,R.id.status_bar_stub);
		getParamsFromIntent(getIntent());
		initViews();
		loadPDF();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		getParamsFromIntent(intent);
		loadPDF();
	}

	private void loadPDF() {
		LogUtil.i(TAG, "loadPDF " + mFilePath);
		// Always opens at page index 0, including on reloads from onNewIntent.
		mPDFView.fromFile(new File(mFilePath)).defaultPage(0).load();
	}


	private void getParamsFromIntent(Intent intent){
		mFilePath=intent.getStringExtra(FILE_PATH);
		mShareOrSave = intent.getBooleanExtra(SHARE_OR_SAVE, true);
	}

	private void initViews() {
		mBackIcon=findViewById(R.id.backImg);
		mShareIcon=findViewById(R.id.share_icon);
		mPDFView= (PDFView) findViewById(R.id.pdfView);

		mBackIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		mShareIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(mShareOrSave){
					NewShareUtil.toSharePDFFile(PdfPreviewActivity.this,mFilePath);
				}else{
					// The save is handed as a Runnable to the storage permission helper, so it
					// runs when that helper invokes it rather than inline here.
					PermissionUtils.checkExternalStoragePermissions(PdfPreviewActivity.this , new Runnable(){
						@Override
						public void run() {
							ShareUtils2.saveFileToSystemDocs(PdfPreviewActivity.this,mFilePath,null);
						}
					},null) ;
				}
				// Both branches close the preview right after starting the share or the permission
				// request.
				finish();
			}
		});
	}
}
