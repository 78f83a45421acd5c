/*
 * Downloads a URL to a local file over HttpURLConnection and reports progress, completion and
 * failure to a DownloaderCallback. When built with isMainThread, reports go through a Handler
 * created in the constructor, so the callback runs on the thread that built the object. Otherwise
 * the callback is called directly on the downloading thread. downFile runs the work on a new
 * thread, while downFile_NoThread runs it in the caller. In break-point mode the existing file is
 * kept, a Range request resumes from its length, and progress is measured against a total supplied
 * by the caller.
 */
package com.mm.michat.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class FileDownloader {

	private String mNetURL;//网络文件地址
	private Thread mDownThread = null;
	private String mSavePath = null;//保存路径
	/**
	 * When true, the file is not recreated and the download resumes from the file's current
	 * length.
	 */
	private boolean mFileBreakDown = false;//断点下载
	/**
	 * Used both as the end of the Range header and as the percent denominator in resume mode.
	 */
	private long mFileBreakMaxLength = 0;//断点下载最大游标
	private Handler mHandler = null;
	private DownloaderCallback mCallback = null;

	/**
	 * These codes travel as arg1 of a failure message, or straight to downloadFailed.
	 */
	public static final int ERROR_URL 					= 0;// URL格式错误
	public static final int ERROR_FILE_NOT_EXIST        = 1;// 目标文件不存在  
	public static final int ERROR_IO                    = 2;// IO操作出错  
	public static final int ERROR_UNKNOWN               = 3;// 未知错误 

	/**
	 * These are the message what values that handleMessage switches on.
	 */
	public static final int FILE_DOWNLOADING 					= 2022;// 表示正在下载  
	public static final int FILE_DOWNLOAD_COMPLETE 				= 2023;// 下载完毕  
	public static final int FILE_DOWNLOAD_FAILED 				= 2024;// 下载失败


	public FileDownloader(String netURL, DownloaderCallback callback, boolean isMainThread) {
		mNetURL = netURL;
		mCallback = callback;
		if (isMainThread) {
			// 运行在主线程，需要初始化mHandler
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// Messages are dropped when there is no callback.
					if (mCallback != null) {// 如果没有回调，直接返回
						switch (msg.what) {
						case FILE_DOWNLOADING:
							mCallback.downloading(msg.arg1);
							break;
						case FILE_DOWNLOAD_COMPLETE:
							mCallback.downloadComplete((String) msg.obj);
							break;
						case FILE_DOWNLOAD_FAILED:
							mCallback.downloadFailed(msg.arg1);
							break;
						}
					}
				}
			};
		}
	}
	/**
	 * 设置文件保存路径
	 * @param savePath 保存路径
	 */
	public void setSavePath(String savePath){
		mSavePath = savePath;
	}
	/**
	 * 获取文件保存之后的路径
	 * @return 保存路径
	 */
	public String getSavePath() {
		return mSavePath;
	}
	/**
	 * 设置下载的网络地址
	 * @param netURL 网络地址
	 */
	public void setDownFileUrl(String netURL){
		mNetURL = netURL;
	}
	/**
	 * 设置断点下载标志
	 * @param isFileBreakDown 是否启用断点下载方式
	 * @param fileBreakMaxLength 断点下载最大游标
	 */
	public void setFileBreakDown(boolean isFileBreakDown, long fileBreakMaxLength) {
		mFileBreakDown = isFileBreakDown;
		mFileBreakMaxLength = fileBreakMaxLength;
	}
	
	/**
	 * 启动文件下载线程
	 */
	public void downFile() {
		// Each call starts a fresh thread that reads the current field values. Setters should
		// therefore be called before this.
		mDownThread = new Thread() {
			public void run() {
				downFile_NoThread();
			}
		};
		mDownThread.start();
	}

	public Bitmap downImage_NoThread() {
		return null;
	}
	
	/**
	 * 文件下载<br/>
	 * 不引用线程，直接等待执行完毕。(若需要线程运行，则在调用本方法的地方加载new Thread方法来初始化线程。)
	 * 
	 * @return 下载结果  <b>true</b>为成功。<b>false</b>为失败。
	 */
	public boolean downFile_NoThread() {
		boolean isDown = false;
		try {
			// With no save path set, a timestamped .mp4 under VIDEO_PATH is used. The path is
			// stored back so getSavePath returns it afterwards.
			if (StringUtil.isEmpty(mSavePath))
				mSavePath = FileUtil.VIDEO_PATH + System.currentTimeMillis() + ".mp4";

			System.out.println("mSavePath=" + mSavePath);

			// 建立本地文件
			File savefile = new File(mSavePath);
			// The second argument is true only when not resuming. A false result is reported as
			// ERROR_UNKNOWN with no network request.
			if (FileUtil.createNewFile(savefile, !mFileBreakDown)) {
				long savefilLength = 0;
				if (mFileBreakDown) {// 使用断点下载方式
					// If reading the length fails, savefilLength stays 0 and no Range header is
					// sent.
					try {
						// 随机读写文件
						RandomAccessFile randFile=new RandomAccessFile(savefile, "r");
						savefilLength = randFile.length();
						randFile.close();
					} catch (Exception e) {
					}
				}

				// 下载并保存
				URL url = new URL(mNetURL);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setRequestProperty("User-Agent", "NetFox");
				// 下载视频没有完成时继续追加数据
				if (savefilLength > 0) {
					// For example, 400 bytes already saved and a maximum of 1000 gives
					// "bytes=400-1000".
					conn.setRequestProperty("Range", "bytes="+ savefilLength + "-" + mFileBreakMaxLength);
				}
				InputStream inputStream = conn.getInputStream();
				
				int numread=0;
				int totalRead = 0;
				int pertent = 0;
				int lastPertent = 0;
				byte[] buf = new byte[1024];
				long contentSize = 0;
				// A contentSize of 0 makes the percent division throw ArithmeticException, which
				// the final catch reports as ERROR_UNKNOWN.
				if (mFileBreakDown) {
					contentSize = mFileBreakMaxLength;
					if (savefilLength > 0){
						// For example, 250 saved of 1000 reports 25% before any new byte is read.
						pertent = (int) ((savefilLength * 100) / contentSize);
						sendMessagePercent(FILE_DOWNLOADING, pertent);
						lastPertent = pertent;
					}
				} else {
					contentSize = conn.getContentLength();
				}
				// Append mode places resumed bytes after the existing ones. Without resume, the
				// file was just created by createNewFile above.
				FileOutputStream fileOutputStream = new FileOutputStream(mSavePath, true);
				// 通过循环读取文件到本地
				while ((numread = inputStream.read(buf)) != -1) {
					fileOutputStream.write(buf, 0, numread);
					totalRead += numread;
					// For example, 250 already saved plus 500 read against 1000 gives 75. A report
					// is sent only when the value rises, so at most one per whole percent.
					pertent = (int) (((savefilLength + totalRead) * 100) / contentSize);
					if (pertent > lastPertent) {
						sendMessagePercent(FILE_DOWNLOADING, pertent);// 下载百分比
						lastPertent = pertent;
					}
				}
				// 释放资源
				inputStream.close();
				fileOutputStream.close();

				// Completion is reported only after both streams are closed.
				sendMessage(FILE_DOWNLOAD_COMPLETE, mSavePath);
				isDown = true;
			} else {
				sendMessage(FILE_DOWNLOAD_FAILED, null, ERROR_UNKNOWN);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			sendMessage(FILE_DOWNLOAD_FAILED, null, ERROR_URL);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			sendMessage(FILE_DOWNLOAD_FAILED, null, ERROR_FILE_NOT_EXIST);
		} catch (IOException e) {
			e.printStackTrace();
			sendMessage(FILE_DOWNLOAD_FAILED, null, ERROR_IO);
		} catch (Exception e) {
			e.printStackTrace();
			sendMessage(FILE_DOWNLOAD_FAILED, null, ERROR_UNKNOWN);
		}
		return isDown;
	}

	/**
	 * 发送包含百分比值的消息
	 * @param what 要执行的操作类型
	 * @param pertent 百分比值
	 */
	private void sendMessagePercent(int what, int pertent) {
		// With a Handler the message is posted. Without one, only FILE_DOWNLOADING reaches the
		// callback directly.
		if (this.mHandler != null) {
			Message msg = new Message();
			msg.what = what;
			msg.arg1 = pertent;
			this.mHandler.sendMessage(msg);
		} else if (this.mCallback != null) {
			switch (what) {
			case FILE_DOWNLOADING:
				this.mCallback.downloading(pertent);
				break;
			default:
				break;
			}
		}
	}
	/**
	 * 发送消息
	 * @param what 要执行的操作类型
	 * @param data 要发送的数据
	 */
	private void sendMessage(int what, Object data) {
		// The direct path forwards only FILE_DOWNLOAD_COMPLETE and casts the data to the saved
		// path string.
		if (this.mHandler != null) {
			Message msg = new Message();
			msg.what = what;
			msg.obj = data;
			this.mHandler.sendMessage(msg);
		} else {
			if(this.mCallback != null) {
				switch (what) {
				case FILE_DOWNLOAD_COMPLETE:
					this.mCallback.downloadComplete((String) data);
					break;
				default:
					break;
				}
			}
		}
	}
	/**
	 * 发送消息
	 * @param what 要执行的操作类型
	 * @param data 要发送的数据
	 * @param errorCode 错误代码
	 */
	private void sendMessage(int what, Object data, int errorCode) {
		// The error code goes in arg1, which handleMessage passes to downloadFailed. The direct
		// path handles only FILE_DOWNLOAD_FAILED.
		if (this.mHandler != null) {
			Message msg = new Message();
			msg.what = what;
			msg.obj = data;
			msg.arg1 = errorCode;
			this.mHandler.sendMessage(msg);
		}  else {
		if(this.mCallback != null)
			switch (what) {
			case FILE_DOWNLOAD_FAILED:
				this.mCallback.downloadFailed(errorCode);
				break;
			default:
				break;
			}
		}
	}
	/**
	 * Receives progress percentages, the final save path, or one of the ERROR_ codes.
	 */
	public interface DownloaderCallback{
		
		/**
		 * 正在下载<br/>
		 * 
		 * @param percent 百分比
		 * 
		 */
		public void downloading(int percent);
		/**
		 * 下载完毕<br/>
		 * 
		 * @param savePath 保存路径
		 * 
		 */
		public void downloadComplete(String savePath);
		/**
		 * 下载失败<br/>
		 * 
		 * @param errorType 错误代码
		 * 
		 */
		public void downloadFailed(int errorType);
	}
	
	
}
