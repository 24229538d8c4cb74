/*
 * Downloads one URL with HTTP GET into a named file in the app cache directory, streaming it in 1
 * KB chunks and reporting to a DownloadListener. downloadFile runs synchronously and calls the
 * listener for unknown size, percent progress, failure or completion. downloadInBackground runs it
 * on a new thread, so callbacks arrive on that thread.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    public String downloadUrl;
    public String fileName;

    public DownloadListener listener;

    public FileDownloader(String downloadUrl, String fileName, DownloadListener listener) {
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.listener = listener;
    }

    public interface DownloadListener {
        void onUnknownSize();

        void onProgress(int progress);

        void onFailure(String errMsg);

        void onComplete(String path);
    }

    public void downloadFile() {

        // Without a listener nothing is downloaded at all.
        if (listener == null) return;

        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            // 网址
            Logger.debug("urlStr = " + downloadUrl);
            URL url = new URL(downloadUrl);
            // 开启连接
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // 服务器响应最大时间
            connection.setReadTimeout(60000);
            // 连接超时
            connection.setConnectTimeout(30000);
            connection.setRequestMethod("GET");

            //防止服务器设置gzip导致的文件大小计算错误
            connection.setRequestProperty("Accept-Encoding", "identity");

            // The code is only logged; for error statuses getInputStream throws, which ends in
            // onFailure.
            int code = connection.getResponseCode();
            Logger.debug("code = " + code);

            // 输入流
            inputStream = connection.getInputStream();

            // 文件总大小
            int fileSize = connection.getContentLength();

            Logger.debug("fileSize = " + fileSize);
            // getContentLength gives -1 when the length header is absent; the download still
            // proceeds, but no progress is reported.
            if (fileSize <= 0){
            		listener.onUnknownSize();
            }
            // 得到一个文件目录
            File directory = CacheDirs.getCacheDir(AppContext.getContext(), null);
            // 确定目标文件
            File file = new File(directory, fileName);
            // Any earlier file with the same name is removed before writing begins.
            if (file.exists()) {
                file.delete();
            }
            // 输出流对象
            fileOutputStream = new FileOutputStream(file);
            // 缓冲区
            byte[] bytes = new byte[1024];
            int len = 0;

            int downloadedBytes = 0;
            // 读入字节数组(return -1 when 读入文件结束)
            while ((len = inputStream.read(bytes)) > 0) {
                // 写入字节数组
                fileOutputStream.write(bytes, 0, len);
                // 记录已写入的文件长度
                downloadedBytes += len;
                // 通知任务进度
							if (fileSize > 0) {
								// Float division keeps the percentage from staying 0 until the
								// end. Example: 512 of 2048 bytes gives 25.
								int progress = (int) ((downloadedBytes / (float) fileSize) * 100);
								listener.onProgress(progress);
							}
            }

            // 下载完毕
            listener.onComplete(file.getAbsolutePath());
            Logger.debug("down load file complete");
        } catch (Exception e) {
        		e.printStackTrace();
            // Any exception, including I/O and URL errors, reaches the listener as its toString
            // text.
            listener.onFailure(e.toString());
        } finally {
            // 关闭资源
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns at once and keeps no reference to the thread.
     */
    public void downloadInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadFile();
            }
        }).start();
    }
}
