/*
 * Lets the user pick a start and end date, checks the range, and sends one of two requests through
 * HttpRequestTask, whose reply comes back to onResponse because this fragment is the task's
 * listener. The accept button checks runtime permissions first, possibly continuing in
 * onRequestPermissionsResult, then validateDates sends the download-link request. The deny button
 * runs the same date checks inline and calls requestStatement instead. A reply with status "00"
 * carries a file path that PdfDownloadTask fetches in the background, saves to external storage
 * and opens with openSharedFile or openLocalFile. State is shared through fields: fromDate and
 * toDate come from the picker, and year, month and day hold today's date.
 */
package com.mellenex.fib.postlogin.ft.trf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.mellenex.fib.ui.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import unnamed.AppConstants;
import unnamed.StringBuilderFactory;
import unnamed.IntentKeys;
import unnamed.LabelLoader;
import unnamed.RequestParams;
import unnamed.ResponseParser;
import unnamed.ResponseListener;
import unnamed.StringUtils2;
import unnamed.CameraPermissions;
import unnamed.DialogUtils;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.RequestBuilder;
import unnamed.HttpRequestTask;
import unnamed.StringDecryptor;

public class FullstateFragment extends Fragment implements ResponseListener
{

	/**
	 * Loaded in onCreateView from FONTS[2] and applied to both date labels, both buttons and the
	 * cancel label.
	 */
	@Nullable
	public Typeface typeface;
	/**
	 * Parsed form of the latest reply; onResponse replaces it on each non-empty, non-timeout
	 * message.
	 */
	public ResponseParser response;
	/**
	 * Replaced on every request; onResponse dismisses this task's progress dialog, so a reply is
	 * only expected after one of the two request methods has set it.
	 */
	public HttpRequestTask requestTask;

	/**
	 * onCreateView also assigns each bound view itself with findViewById before wiring listeners.
	 */
	@BindView(R.id.txtvewdstart)
	public TextView txtvewdstart;

	@BindView(R.id.txtvewend)
	public TextView txtvewend;

	@BindView(R.id.acceptBtn)
	public Button acceptBtn;

	@BindView(R.id.denyBtn)
	public Button denyBtn;

	@BindView(R.id.txtvewcancel)
	public TextView txtvewcancel;

	/**
	 * Set by showDatePicker to today's date each time the picker opens; month is zero-based, as
	 * Calendar.MONTH returns it.
	 */
	public Calendar calendar;
	public DatePickerDialog datePickerDialog;
	public int year, month, day;
	/**
	 * Both stay null until the user picks a date; the accept and deny buttons refuse to proceed
	 * while either is null.
	 */
	public String fromDate = null, toDate = null;
	public URL url;
	/**
	 * PdfDownloadTask overwrites this with a name built from the current time before saving.
	 */
	public String fileName = StringDecryptor.decrypt(-159322626800571L);
	public File downloadDir, downloadFile;
	/**
	 * The read count, streams and connection live on the fragment, so the download task's finally
	 * block can close whatever was opened before a failure.
	 */
	public int bytesRead;
	public InputStream inputStream = null;
	public OutputStream outputStream = null;
	public HttpURLConnection connection = null;
	/**
	 * Set from the reply data when the status is "00" and passed to PdfDownloadTask as the
	 * relative file path.
	 */
	@Nullable
	public String fileUrl;

	/**
	 * Checks run in this order: an empty reply or a parse failure shows a server error, and a
	 * timeout marker shows a timeout error. A reply with no message and no code shows a server
	 * error, and code V2244 shows nothing. A non-empty status with no error code starts the
	 * download on "00" and otherwise alerts the data. Error code 98 opens the logout dialog, and
	 * any other error shows its message.
	 */
	@Override
	public void onResponse(String responseMsg)
	{
		try
		{
			// Dismissed before any branch so the progress dialog closes on every outcome,
			// including the exception path below.
			requestTask.progressDialog.dismiss();
			if (!StringUtils2.nonNullString(responseMsg).isEmpty() && StringUtils2.nonNullString(responseMsg).length() != 0)
			{
				if (responseMsg.equalsIgnoreCase(StringDecryptor.decrypt(-161835182668731L)))
				{
					AppUtils.showTimeoutError(getActivity());
				}
				else
				{
					response = new ResponseParser(responseMsg, getActivity());
					if (StringUtils2.nonNullString(response.getMessage()).length() == 0
							&& StringUtils2.nonNullString(response.getResponseCode()).length() == 0)
					{
						AppUtils.showServerError(getActivity());
					}
					else
					{
						// For this one response code the message is read but nothing is shown to
						// the user.
						if (!response.getResponseCode().equalsIgnoreCase("V2244"))
						{
							if (response.getStatus().length() != 0
									&& response.getErrorCode().length() == 0)
							{
								if (response.getStatus().equals("00"))
								{
									fileUrl = response.getData();
									try
									{
										// An empty path starts no download; a null one throws here
										// and is only printed by the inner catch.
										if (fileUrl
												.length() != 0)
										{
											// The file is fetched on an AsyncTask; its path or an
											// error is shown in onPostExecute.
											new PdfDownloadTask()
													.execute(
															fileUrl);
										}
									}
									catch (Exception e)
									{
										e.printStackTrace();
									}
								} else
								{
									DialogUtils.showAlert(response.getData(), getActivity());
								}
							} else if (response.getErrorCode().equalsIgnoreCase("98"))
							{
								AppUtils.showLogoutDialog(response.getMessage(), getActivity());
							} else
							{
								AppUtils.showErrorMessage(response.getMessage(), getActivity());
							}
						}
						else
						{
							response.getMessage();
						}
					}
				}
			} else
			{
				AppUtils.showServerError(getActivity());
			}
		} catch (Exception e)
		{
			e.getStackTrace();
			AppUtils.showServerError(getActivity());
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
							 Bundle bundle)
	{
		// attachToRoot is false because the fragment's container attaches the returned view
		// itself.
		View view= layoutInflater.inflate(R.layout.fullstatement, viewGroup, false);
		try
		{
			Typeface typLabel = AppUtils2.getTypeface(AppConstants.FONTS[1],
					getActivity());
			typeface = AppUtils2.getTypeface(AppConstants.FONTS[2],
					getActivity());
			Typeface typDate = AppUtils2.getTypeface(AppConstants.FONTS[5],
					getActivity());
			Typeface typIcon = AppUtils2.getTypeface(AppConstants.FONTS[7],
					getActivity());
			Typeface txtEnter = AppUtils2.getTypeface(AppConstants.FONTS[6],
					getActivity());

			// If any lookup or wiring below throws, the catch logs it and the view is still
			// returned with the remaining listeners unset.
			txtvewdstart = view.findViewById(R.id.txtvewdstart);
			txtvewend = view.findViewById(R.id.txtvewend);
			acceptBtn = view.findViewById(R.id.acceptBtn);
			denyBtn = view.findViewById(R.id.denyBtn);
			txtvewcancel = view.findViewById(R.id.txtvewcancel);

			txtvewdstart.setTypeface(typeface);
			txtvewend.setTypeface(typeface);
			denyBtn.setTypeface(typeface);
			acceptBtn.setTypeface(typeface);
			txtvewcancel.setTypeface(typeface);

			// Cancelling finishes the whole host activity, not just this fragment.
			txtvewcancel.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					getActivity().finish();
				}
			});
			// Requests the statement with the same checks as validateDates, but skips the
			// permission check the accept button makes.
			denyBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (fromDate == null || toDate == null)
					{
						Toast.makeText(getActivity(), getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
					} else
					{
						// Same date checks as validateDates, but requests the statement
						try
						{
							if (fromDate != null && toDate != null)
							{
								Date date1, date2, date3;
								String currDate = StringDecryptor.decrypt(-159314036865979L), day1 = StringDecryptor.decrypt(-159404231179195L), month1;

								// Builds today's date text from the fields set by showDatePicker;
								// single-digit values get a fixed prefix, and Calendar's
								// zero-based month is shifted by one, so day 15 and month 10 give
								// "15" and "11".
								if (day < 10)
									day1 = StringDecryptor.decrypt(-159408526146491L) + day;
								else
									day1 = String.valueOf(day);

								if ((month + 1) < 10)
									month1 = StringDecryptor.decrypt(-159399936211899L) + (month + 1);
								else
									month1 = String.valueOf(month + 1);

								currDate = day1 + StringDecryptor.decrypt(-159425706015675L) + month1 + StringDecryptor.decrypt(-159417116081083L) + year;

								// The same pattern parses both chosen dates and today's date, so
								// they must all be in the format onDateSet writes; a
								// ParseException is only printed and no request is sent.
								SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(-159374166408123L));

								try
								{
									date1 = sdf.parse(fromDate);
									date2 = sdf.parse(toDate);
									date3 = sdf.parse(currDate);

									// A start after the end or equal to it shows a toast; only a
									// start strictly before the end reaches the request.
									if (date1.compareTo(date2) > 0)
									{
										Toast.makeText(getActivity(), getResources().getString(R.string.datevalidation), Toast.LENGTH_SHORT).show();
									} else if (date1.compareTo(date2) == 0)
									{
										Toast.makeText(getActivity(), getString(R.string.tofromshldnotsame), Toast.LENGTH_SHORT).show();
									} else
									{
										requestStatement();
									}
								} catch (ParseException e)
								{
									e.printStackTrace();
								}
							} else
							{
								Toast.makeText(getActivity(), getResources().getString(R.string.emptydate), Toast.LENGTH_SHORT).show();
							}
						}
						catch (Exception e)
						{
							AppUtils2.logException(e);
						}
					}
				}
			});
			// The two date labels open the picker with different tag strings, which onDateSet
			// compares to decide whether to fill fromDate or toDate.
			txtvewdstart.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					showDatePicker(StringDecryptor.decrypt(-160357713918907L));
				}
			});
			// Requests the download link; on API 23 and later, missing permissions are requested
			// with code 1 and the flow resumes in onRequestPermissionsResult.
			acceptBtn.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					if (fromDate == null || toDate == null)
					{
						Toast.makeText(getActivity(), getResources().getString(R.string.txtEmpty), Toast.LENGTH_LONG).show();
					} else
					{
						try
						{
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
							{
								if (CameraPermissions.hasPermissions(getActivity()))
								{
									validateDates();
								} else
								{
									requestPermissions(CameraPermissions.getPermissions(), 1);
								}
							} else
							{
								validateDates();
							}
						} catch (Exception e)
						{
							e.printStackTrace();
						}
					}
				}
			});
			txtvewend.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					showDatePicker(StringDecryptor.decrypt(-160379188755387L));
				}
			});
		}
		catch (Exception e)
		{
			AppUtils2.logException(e);
		}
		return view;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	/**
	 * Builds the parameter map with RequestBuilder for key index 3, adds both dates under keys 4
	 * and 5 and the first loaded label under key 1, then encodes and sends it; the reply goes to
	 * onResponse. With no network only a message is shown.
	 */
	public void requestStatement()
	{
		try
		{
			RequestParams reqPar = new RequestParams();

			HashMap<String, String> map = new RequestBuilder().build(IntentKeys.statementFileKeys[3], getActivity());
			map.put(IntentKeys.statementFileKeys[4], fromDate);
			map.put(IntentKeys.statementFileKeys[5], toDate);
			map.put(IntentKeys.statementFileKeys[1], LabelLoader.loadLabels(
					StringDecryptor.decrypt(-161800822930363L), getActivity())[0]);

			if (DialogUtils
					.isNetworkAvailable(getActivity()))
			{
				requestTask = new HttpRequestTask();
				requestTask.activity = getActivity();
				requestTask.listener = this;
				requestTask.send(RequestParams.encode(map));
			} else
			{
				DialogUtils.showNetworkMessage(getResources().getString(R.string.isInternetConnection), getActivity());
			}
		}
		catch (Exception e)
		{
			AppUtils2.logException(e);
		}
	}

	/**
	 * Same as requestStatement except for the builder key at index 7 and the label set loaded;
	 * both replies go to the same onResponse, which treats status "00" data as a file path.
	 */
	public void requestDownloadLink()
	{
		try
		{
			RequestParams reqPar = new RequestParams();

			HashMap<String, String> map = new RequestBuilder().build(IntentKeys.statementFileKeys[7], getActivity());
			map.put(IntentKeys.statementFileKeys[4], fromDate);
			map.put(IntentKeys.statementFileKeys[5], toDate);
			map.put(IntentKeys.statementFileKeys[1], LabelLoader.loadLabels(
					StringDecryptor.decrypt(-161783643061179L), getActivity())[0]);

			if (DialogUtils
					.isNetworkAvailable(getActivity()))
			{
				requestTask = new HttpRequestTask();
				requestTask.activity = getActivity();
				requestTask.listener = this;
				requestTask.send(RequestParams.encode(map));
			} else
			{
				DialogUtils.showNetworkMessage(getResources().getString(R.string.isInternetConnection), getActivity());
			}
		}
		catch (Exception e)
		{
			AppUtils2.logException(e);
		}
	}

	/**
	 * Runs the same date checks as the deny button and, for a valid range, calls
	 * requestDownloadLink.
	 */
	public void validateDates()
	{
		try
		{
			if (fromDate != null && toDate != null)
			{
				Date date1, date2, date3;
				String currDate = StringDecryptor.decrypt(-161641909140411L), day1 = StringDecryptor.decrypt(-161629024238523L), month1;

				if (day < 10)
					day1 = StringDecryptor.decrypt(-161633319205819L) + day;
				else
					day1 = String.valueOf(day);

				if ((month + 1) < 10)
					month1 = StringDecryptor.decrypt(-161659089009595L) + (month + 1);
				else
					month1 = String.valueOf(month + 1);

				currDate = day1 + StringDecryptor.decrypt(-161650499075003L) + month1 + StringDecryptor.decrypt(-161744988355515L) + year;

				SimpleDateFormat sdf = new SimpleDateFormat(StringDecryptor.decrypt(-161736398420923L));

				try
				{
					date1 = sdf.parse(fromDate);
					date2 = sdf.parse(toDate);
					date3 = sdf.parse(currDate);

					if (date1.compareTo(date2) > 0)
					{
						Toast.makeText(getActivity(), getResources().getString(R.string.datevalidation), Toast.LENGTH_SHORT).show();
					} else if (date1.compareTo(date2) == 0)
					{
						Toast.makeText(getActivity(), getString(R.string.tofromshldnotsame), Toast.LENGTH_SHORT).show();
					} else
					{
						requestDownloadLink();
					}
				} catch (ParseException e)
				{
					e.printStackTrace();
				}
			} else
			{
				Toast.makeText(getActivity(), getResources().getString(R.string.emptydate), Toast.LENGTH_SHORT).show();
			}
		}
		catch (Exception e)
		{
			AppUtils2.logException(e);
		}
	}

	/**
	 * Called with a tag from one of the two date labels; the listener below compares that tag to
	 * decide which date field it fills.
	 */
	public void showDatePicker(final String date)
	{
		try
		{
			// Refreshes year, month and day to today each time the picker opens; these fields seed
			// the dialog and serve as the current date in the checks, and they are never set to
			// the chosen date.
			calendar = Calendar.getInstance();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);

			datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener()
			{
				@Override
				public void onDateSet(DatePicker datePicker, int year, int month, int day)
				{
					String prevDate = StringDecryptor.decrypt(-160323354180539L);
					String prevDate2;

					// Day and month are padded the same way as in the date checks; month < 9 is
					// the same test as month + 1 < 10, so picking 5 March (month 2) pads both 5
					// and 3.
					if (day < 10)
						prevDate = StringDecryptor.decrypt(-160327649147835L) + day;
					else
						prevDate = String.valueOf(day);

					prevDate2 = StringDecryptor.decrypt(-160353418951611L);
					if (month < 9)
						prevDate2 = StringDecryptor.decrypt(-160340534049723L) + (month + 1);
					else
						prevDate2 = String.valueOf(month + 1);

					// Any tag other than this one is treated as the end date.
					if (date.equalsIgnoreCase(StringDecryptor.decrypt(-160435023330235L)))
					{
						fromDate = StringBuilderFactory.create(prevDate).append(StringDecryptor.decrypt(-160456498166715L)).append(prevDate2).append(StringDecryptor.decrypt(
								-160447908232123L)).append(year).toString();
						txtvewdstart.setText(fromDate);
					} else
					{
						toDate = StringBuilderFactory.create(prevDate).append(StringDecryptor.decrypt(-160404958559163L)).append(prevDate2).append(StringDecryptor.decrypt(
								-160396368624571L)).append(year).toString();
						txtvewend.setText(toDate);
					}
					datePickerDialog.dismiss();
				}
			}, year, month, day);
			// A maximum of one second before now keeps future days out of the picker while today
			// stays selectable.
			datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
			datePickerDialog.show();
		}
		catch (Exception e)
		{
			AppUtils2.logException(e);
		}
	}

	/**
	 * When no results arrive, allGranted stays true, so request code 1 still proceeds to
	 * validateDates.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		try
		{
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);

			boolean allGranted = true;
			if (grantResults.length > 0)
			{
				for (int grantResult : grantResults)
				{
					if (grantResult != PackageManager.PERMISSION_GRANTED)
					{
						allGranted = false;
						break;
					}
				}
			}
			if (!allGranted)
			{
				boolean somePermissionsForeverDenied = false;
				// If any permission would still show a rationale, the download flow runs anyway
				// and returns. Otherwise, any permission not granted opens the settings dialog and
				// stops the flow; the request code is not checked on this path.
				for (String permission : permissions)
				{
					if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission))
					{
						validateDates();
						return;
					} else
					{
						if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED)
						{
							somePermissionsForeverDenied = true;
						}
					}
				}
				if (somePermissionsForeverDenied)
				{
					AppUtils.showPermissionDialog(getResources().getString(R.string.camAndStoragePermission), getActivity());
				}
			} else if (requestCode == 1)
			{
				validateDates();
			}
		} catch (Exception e)
		{
			e.getStackTrace();
		}
	}

	/**
	 * Null key and trust managers make init use the platform defaults. The resulting factory
	 * becomes the process-wide default for every later HttpsURLConnection. A failure is ignored
	 * and leaves the previous default in place.
	 */
	public void setupSslContext()
	{
		try
		{
			SSLContext sc = SSLContext.getInstance(StringDecryptor.decrypt(-162711355997115L));
			// Default platform trust managers, so server certificates are verified
			sc.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		} catch (Exception ignored)
		{
		}
	}

	/**
	 * Background AsyncTask to download file
	 */
	public class PdfDownloadTask extends AsyncTask<String, String, String>
	{
		/**
		 * saveDirectory is set only on the Android 10 and later path, and localPath only on the
		 * older path until the end of doInBackground. The task's own fileName is the fragment's
		 * fileName plus a fixed suffix.
		 */
		public File saveDirectory;
		public String localPath, fileName;
		public ProgressDialog progressDialog;
		/**
		 * Replaced by AppUtils2.baseUrl at the start of doInBackground.
		 */
		public String baseUrl = StringDecryptor.decrypt(-160422138428347L);

		/**
		 * Before starting background thread Show Progress Bar Dialog
		 */
		@Override
		public void onPreExecute()
		{
			super.onPreExecute();
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		/**
		 * Downloading file in background thread
		 */
		@Override
		public String doInBackground(String... pdfUrl)
		{
			String message = null;
			try
			{
				baseUrl = AppUtils2.baseUrl;

				// The full URL is the app's base URL plus the server-given path, with one fixed
				// substring of that path replaced.
				url = new URL(baseUrl + pdfUrl[0].replace(
						StringDecryptor.decrypt(-160409253526459L), StringDecryptor.decrypt(-160503742806971L)));
				// Open connection to URL.
				setupSslContext();
				// setupSslContext runs first so this connection picks up the default socket
				// factory it installs.
				connection = (HttpURLConnection) url.openConnection();
				// Connect to resource.
				connection.connect();
				// Get the length of the file.
				int lengthOfFile = connection.getContentLength();
				// Input stream to read file.
				inputStream = connection.getInputStream();

				// The name comes from the current time in the given pattern plus fixed suffixes;
				// the fragment keeps the first part and the task keeps the full name.
				SimpleDateFormat sdf1 = new SimpleDateFormat(StringDecryptor.decrypt(-160508037774267L));
				String currentDateandTime = sdf1.format(new Date());
				FullstateFragment.this.fileName = currentDateandTime + StringDecryptor.decrypt(-158394913864635L);
				fileName = FullstateFragment.this.fileName + StringDecryptor.decrypt(-158407798766523L);
				int ver = Build.VERSION.SDK_INT;
				if (ver >= Build.VERSION_CODES.Q)
				{
					// On Android 10 and later, a row with name, type and relative path is added to
					// the MediaStore Downloads collection. The bytes themselves are then written
					// with a FileOutputStream into a fixed subfolder of the public Downloads
					// directory.
					ContentValues values = new ContentValues();
					values.put(StringDecryptor.decrypt(-158429273603003L), fileName);
					values.put(StringDecryptor.decrypt(-158472223275963L), StringDecryptor.decrypt(-158601072294843L));
					values.put(StringDecryptor.decrypt(-158669791771579L), Environment.DIRECTORY_DOWNLOADS);
					getActivity().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
					saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
					downloadDir = new File(StringDecryptor.decrypt(-158712741444539L));
					downloadFile = new File(saveDirectory + File.separator + downloadDir);
					if (!downloadFile.exists())
					{
						downloadFile.mkdirs();
					}
					// Output stream to write file.
					outputStream = new FileOutputStream(downloadFile + File.separator + fileName);

					// Each read fills at most this 10,000,000-byte buffer.
					byte[] data = new byte[10000000];
					long total = 0;
					while ((bytesRead = inputStream.read(data)) != -1)
					{
						total += bytesRead;
						// total is a long, so total * 100 cannot overflow; for a 2,000,000-byte
						// file with 500,000 bytes read, progress is 25.
						int progress = (int) ((total * 100) / lengthOfFile);
						//publish the progress to update progress
						publishProgress(StringDecryptor.decrypt(-158691266608059L) + progress);
						// Writing data to file
						outputStream.write(data, 0, bytesRead);
					}
					// Flushing output
					outputStream.flush();
					// Closing streams
					outputStream.close();
					inputStream.close();
				} else
				{
					// Before Android 10 the file goes into a fixed folder under the external
					// storage root, created if missing.
					localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + StringDecryptor.decrypt(-158695561575355L);

					downloadFile = new File(localPath);

					if (!downloadFile.exists())
					{
						downloadFile.mkdirs();
					}
					outputStream = new FileOutputStream(downloadFile + File.separator + fileName);

					byte[] data = new byte[10000000];
					long total = 0;
					while ((bytesRead = inputStream.read(data)) != -1)
					{
						total += bytesRead;
						int progress = (int) ((total * 100) / lengthOfFile);
						//publish the progress to update progress
						publishProgress(StringDecryptor.decrypt(-158742806215611L) + progress);
						// Writing data to file
						outputStream.write(data, 0, bytesRead);
					}
					// Flushing output
					outputStream.flush();

					// Closing streams
					outputStream.close();
					inputStream.close();
				}
				// downloadFile is rebuilt from saveDirectory for the Android 10 and later open and
				// message; the older path uses path1 and localPath instead.
				File rootFile = new File(StringDecryptor.decrypt(-158747101182907L));
				downloadFile = new File(saveDirectory + File.separator + rootFile);

				String path1 = localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + StringDecryptor.decrypt(-158863065299899L);

				if (ver >= Build.VERSION_CODES.Q)
				{
					openSharedFile(downloadFile, fileName, getActivity());
				} else
				{
					openLocalFile(path1, fileName, getActivity());
				}

				// The message shown in onPostExecute is a fixed prefix plus the full path for the
				// branch taken.
				message = ver >= Build.VERSION_CODES.Q ? StringDecryptor.decrypt(-158927489809339L) + downloadFile + File.separator + fileName : StringDecryptor.decrypt(
						-158996209286075L) + localPath + File.separator + fileName;
			} catch (Exception e)
			{
				// Any failure in connecting, naming or writing replaces the message with the
				// download_pdferror string.
				e.printStackTrace();
				message = getResources().getString(R.string.download_pdferror);
			} finally
			{
				// Runs on success and failure alike; streams already closed above are closed again
				// here.
				try
				{
					if (outputStream != null)
						outputStream.close();

					if (inputStream != null)
						inputStream.close();

				} catch (IOException ignored)
				{
				}

				if (connection != null)
				{
					connection.disconnect();
				}
			}
			return message;
		}

		/**
		 * Updating progress bar
		 */
		@Override
		public void onProgressUpdate(String... progress)
		{
			// setting progress percentage
			progressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		/**
		 * After completing background task Dismiss the progress dialog after the file was downloaded
		 **/
		@Override
		public void onPostExecute(String message)
		{
			// dismiss the dialog after the file was downloaded
			progressDialog.dismiss();

			// Display file path or error message after downloading
			DialogUtils.showMessage(message, getActivity());
		}
	}

	/**
	 * Builds a file Uri for localPath/fileName and starts a viewer in a new task, using an action
	 * and MIME type from StringDecryptor. On API 24 and later, a StrictMode method looked up by
	 * name by reflection is invoked first. Errors around that start are only printed. Failures
	 * outside it show the pdferrorr message.
	 */
	public static void openLocalFile(String localPath, String fileName, Activity activity)
	{
		try
		{
			File sdFile = new File(localPath, fileName);
			Intent intent = new Intent(StringDecryptor.decrypt(-161942556851131L));
			Uri uri = Uri.fromFile(sdFile);
			intent.setDataAndType(uri, StringDecryptor.decrypt(-161989801491387L));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				{
					try
					{
						Method m = StrictMode.class.getMethod(StringDecryptor.decrypt(-162058520968123L));
						m.invoke(null);
						activity.startActivity(intent);
					} catch (Exception e)
					{
						e.getStackTrace();
					}
				} else
				{
					try
					{
						activity.startActivity(intent);
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			catch (Exception e)
			{
				e.getStackTrace();
				DialogUtils.showMessage(StringDecryptor.decrypt(
						-162204549856187L) + activity.getString(R.string.pdferrorr), activity);
			}
		} catch (Exception e)
		{
			e.getStackTrace();
			DialogUtils.showMessage(StringDecryptor.decrypt(
					-162208844823483L) + activity.getString(R.string.pdferrorr), activity);
		}
	}

	/**
	 * Wraps the file in a FileProvider content Uri and attaches it as ClipData as well as data, so
	 * the read and write grants reach the viewer. The activity is started only on API 24 and
	 * later. A getUriForFile failure, such as a path outside the provider's configured roots,
	 * lands in the outer catch and shows the pdferrorr message.
	 */
	public static void openSharedFile(File sdCardFile, String fileName, Activity activity)
	{
		try
		{
			File sdFile = new File(sdCardFile, fileName);
			Uri uri = FileProvider.getUriForFile(activity, StringDecryptor.decrypt(-162195959921595L), sdFile);
			Intent intent = new Intent(StringDecryptor.decrypt(-162316219005883L));
			intent.setClipData(ClipData.newRawUri(StringDecryptor.decrypt(-162518082468795L), uri));
			intent.setDataAndType(uri, StringDecryptor.decrypt(-162505197566907L));
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			try
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				{
					try
					{
						Method m = StrictMode.class.getMethod(StringDecryptor.decrypt(-162573917043643L));
						m.invoke(null);
						activity.startActivity(intent);
					} catch (Exception e)
					{
						e.getStackTrace();
					}
				}
			}
			catch (Exception e)
			{
				e.getStackTrace();
				DialogUtils.showMessage(StringDecryptor.decrypt(
						-162719945931707L) + activity.getString(R.string.pdferrorr), activity);
			}
		} catch (Exception e)
		{
			e.getStackTrace();
			DialogUtils.showMessage(StringDecryptor.decrypt(
					-162724240899003L) + activity.getString(R.string.pdferrorr), activity);
		}
	}
}
