/*
 * Carries one download from start to finish. _initialize records the BA, name and target module,
 * and _download resets the outcome fields, stores the URL and submits the job. The job itself is
 * what JobDone receives, so its handler can read _success, _errormessage and the page through
 * _getstring.
 */
package misabex.euromillionschecker;

import anywheresoftware.b4a.BA;

/**
 * One download. _download hands the job to httputils2service, which raises JobDone(job) in the
 * target module when the page has arrived or the download has failed.
 */
public class httpjob {
private BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _url = "";
public String _response = "";

public boolean IsInitialized() {
return ba != null;
}
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_url = _link;
_success = false;
_errormessage = "";
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
_response = "";
return "";
}
}
