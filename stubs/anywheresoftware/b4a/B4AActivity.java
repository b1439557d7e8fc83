// Stand-in for the B4A runtime: what every screen of the app offers to ActivityWrapper.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
