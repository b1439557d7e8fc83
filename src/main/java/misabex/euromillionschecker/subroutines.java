/*
 * Provides shared helpers: a margin based on screen height, a copy of a bundled asset into the
 * app's external folder, and a sequential text scanner over the string held in _html. The scanner
 * keeps its cursor in the static _position, so successive calls read consecutive fields from one
 * page; callers set _html and reset _position before the first call.
 */
package misabex.euromillionschecker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;

public class subroutines
{
private static subroutines mostCurrent = new subroutines();
public static String _html = "";
/**
 * Index just past the last consumed marker; a failed marker search leaves it after the last marker
 * that did match.
 */
public static int _position = 0;
public static int _searchstart = 0;
public static RuntimePermissions _rp = null;
public Common __c = null;
public misabex.euromillionschecker.main _main = null;
public misabex.euromillionschecker.edittickets _edittickets = null;
public misabex.euromillionschecker.keyboard _keyboard = null;
public misabex.euromillionschecker.arafflesnumbers _arafflesnumbers = null;
public misabex.euromillionschecker.settings _settings = null;
public misabex.euromillionschecker.rafflekeyboard _rafflekeyboard = null;
public misabex.euromillionschecker.editrafflenumbers _editrafflenumbers = null;
public misabex.euromillionschecker.httputils2service _httputils2service = null;

public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * Picks a margin from the screen height in dips: up to 400 gives 32, up to 720 gives 50, anything
 * above gives 90, each converted to pixels. For example, a 1920-pixel height at scale 3 is 640
 * dips, so the margin is 50 dips.
 */
public static int  _getscreenadaptivemargin(BA ba) throws Exception {
		float DipHeight = (float)((double) Common.GetDeviceLayoutValues(ba).Height /  Common.GetDeviceLayoutValues(ba).Scale);
		int n =0;
		if (DipHeight <=400){
			n = Common.DipToCurrent(32);
			
		}
		else if (DipHeight >400 && DipHeight <=720){
			n = Common.DipToCurrent(50);
			
		}
		else if (DipHeight >720){
			n = Common.DipToCurrent(90);
		}
		return n;
}
/**
 * Resets the scanner state and creates the permissions object that _copyassettoexternal reads, so
 * it must run before that method.
 */
public static String  _process_globals() throws Exception{
_html = "";
_position = 0;
_searchstart = 0;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public static String  _copyassettoexternal(anywheresoftware.b4a.BA _ba,String _filename) throws Exception{
String _extdir = "";
_extdir = _rp.GetSafeDirDefaultExternal("");
// Copies only when the file is absent, so an existing external copy is never overwritten; the
// folder is returned either way.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_extdir,_filename)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename,_extdir,_filename);
 };
return _extdir;
}
// Reads the text following StartString (after the optional EndString and ReplacementString markers)
// up to EndMarker, continuing from the current position in html.
public static String  _getTextBetweenMarkers(anywheresoftware.b4a.BA _ba,String _startstring,String _endstring,String _replacementstring,String _endmarker,String _stoptext) throws Exception{
String _textbetweenmarkers = "End of the Html";
int _foundat = 0;
int _stopat = 0;
// With empty html nothing is scanned and the default text is returned.
if ((_html).equals("") == false) { 
_searchstart = _position;
_foundat = _html.indexOf(_startstring,_searchstart);
if ((_stoptext).equals("") == false) { 
_stopat = _html.indexOf(_stoptext,_searchstart);
// The stop text ends the scan only when it is found ahead of the start string; an index of -1
// (absent) or 0 is ignored. The cursor then moves past the stop text, so the next call resumes
// beyond it.
if ((_stopat<_foundat) && (_stopat>0)) { 
_position = _stopat+_stoptext.length();
return "Not Found";
 };
 };
if (_foundat==-1) { 
_textbetweenmarkers = "Not Found";
anywheresoftware.b4a.keywords.Common.LogImpl("46291476","StartString ("+_startstring+") not found",0);
 }else {
_position = _foundat+_startstring.length();
if ((_endstring).equals("") == false) { 
_searchstart = _position;
_foundat = _html.indexOf(_endstring,_searchstart);
if ((_stoptext).equals("") == false) { 
_stopat = _html.indexOf(_stoptext,_searchstart);
if ((_stopat<_foundat) && (_stopat>0)) { 
_position = _stopat+_stoptext.length();
return _textbetweenmarkers;
 };
 };
if (_foundat==-1) { 
return "Not Found";
 };
_position = _foundat+_endstring.length();
 };
if ((_replacementstring).equals("") == false) { 
_searchstart = _position;
_foundat = _html.indexOf(_replacementstring,_searchstart);
if (_foundat==-1) { 
return "Not Found";
 };
_position = _foundat+_replacementstring.length();
 };
_searchstart = _position;
_foundat = _html.indexOf(_endmarker,_searchstart);
if (_foundat==-1) { 
return "Not Found";
 };
// With html "Prize: 5 </b>", start "Prize:" and end marker "</b>", the slice is " 5 ", so "5" is
// returned and the cursor sits after "</b>".
String _found = _html.substring(_searchstart,_foundat);
_position = _foundat+_endmarker.length();
_textbetweenmarkers = _found.trim();
 };
};
return _textbetweenmarkers;
}
}
