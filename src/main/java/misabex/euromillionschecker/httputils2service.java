/*
 * Runs each job on its own new thread and stores on the job either the page and _success or an
 * error message. It then hands the job to _completejob, which finds the target class's static
 * processBA by reflection and raises jobdone through it.
 */
package misabex.euromillionschecker;

import anywheresoftware.b4a.BA;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * This fetches each submitted job's URL off the main thread and then raises JobDone(job) in the
 * job's target module on the main thread.
 */
public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
public static void  _submitjob(final httpjob _job) throws Exception{
new Thread(() -> {
try {
HttpURLConnection _connection = (HttpURLConnection) new URL(_job._url).openConnection();
// Connecting and reading each give up after 30 seconds, and the exception text then becomes the
// error message.
_connection.setConnectTimeout(30000);
_connection.setReadTimeout(30000);
if (_connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
try (java.util.Scanner _in = new java.util.Scanner(_connection.getInputStream(), "UTF-8")) {
// The \A delimiter makes the whole body one token, and an empty body gives an empty string.
_job._response = _in.useDelimiter("\\A").hasNext() ? _in.next() : "";
}
_job._success = true;
 }else {
_job._errormessage = _connection.getResponseCode() + " " + _connection.getResponseMessage();
 }
_connection.disconnect();
} catch (Exception e) {
_job._errormessage = e.toString();
}
_completejob(_job);
}).start();
}
// The target is a module's class, and its process BA raises the event on the main thread.
public static void  _completejob(httpjob _job) {
try {
BA _targetba = (BA) ((Class<?>) _job._target).getField("processBA").get(null);
_targetba.raiseEventFromDifferentThread(_job, null, 0, "jobdone", true, new Object[] {_job});
} catch (ReflectiveOperationException e) {
throw new RuntimeException(e);
}
}
}
