package users.br.ahmed.RCB_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class RCBApplet extends LauncherApplet {

	static {
		// The translator tool is loaded only when running outside a browser.
		OSPRuntime.loadTranslatorTool = !OSPRuntime.appletMode; // In case it is run outside a browser
		OSPRuntime.loadExportTool = false;
	}

  public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/br/ahmed/"); // resolves also _data directory
    ResourceLoader.addSearchPath(getCodeBase()+RCB._getModelDirectory()); // resolves also _data directory
    ResourceLoader.addSearchPath(RCB._getModelDirectory()); // resolves also _data directory

    // A parent Frame lets the model's window be docked into it under the name "drawingFrame".
    if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame))
      _model = new RCB("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
    else _model = new RCB(null,null,getCodeBase(),this,null,true);
    _simulation = _model._getSimulation();
    _view       = _model._getView();

     // Must follow model creation, because initEmersion reads applet parameters through the
     // simulation.
     _simulation.initEmersion();
  }

	// Restores View according to the model (whithout initializing!)
	public void _reset()      { _model._reset(); }

	// Restores View and the model according to the view
	public void _initialize() { _model._initialize(); }
	
	/**
	 * Stopping the applet ends the model through _onExit.
	 */
	public void stop() { _model._onExit(); }
}
