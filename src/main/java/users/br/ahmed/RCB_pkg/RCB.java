/*
 * Simulates a charged capacitor discharging through a sliding rod in a magnetic field, as a model
 * driven by the Ejs Simulation framework. The framework calls _resetModel to restore every field
 * and build the private ODE, then _initializeModel to run the initialization page and prime the
 * solvers. On each frame it calls _stepModel, which advances one solver step of dt, and then
 * _updateModel, whose constraint recomputes the current and pauses the run. The state Qc, x, vx
 * and t lives in public fields shared with the view. The ODE copies these fields into its own
 * array before each step and writes them back afterwards.
 */
package users.br.ahmed.RCB_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class RCB extends Model {

// -------------------------------------------------------------
// Reference to main classes
// -------------------------------------------------------------

	public RCBSimulation _simulation = null;
	public RCBView       _view = null;
	public RCB _model = this;

// -------------------------------------------------------------
// Constructor & Main method
// -------------------------------------------------------------

	public static String _getEjsModel() { return "/users/br/ahmed/RCB.xml"; }
	public static String _getModelDirectory() { return "users/br/ahmed/"; }

	/**
	 * Preferred applet size in pixels; the frame size set in the view locale is 695 by 520.
	 */
	public static Dimension _getEjsAppletDimension() { return new Dimension( 695, 543 ); }

	/**
	 * Image files the view's buttons load, listed so they can be packaged and found through the
	 * search path added in _common_initialization.
	 */
	public static Set<String> _getEjsResources() {
		Set<String> ans = new HashSet<String>();
		ans.add( "/_data/init.gif" );
		ans.add( "/_data/reset.gif" );
		ans.add( "/_data/pause.gif" );
		ans.add( "/_data/play.gif" );
		return ans;
	}

	/**
	 * Parses launcher arguments, sets the look and feel, resource search path, default screen and
	 * library path, and must run before a model is built, as main and getModelPane both do.
	 */
	public static boolean _common_initialization(String[] args) {
		String lookAndFeel = null;
		boolean decorateWindows = true;
		if (args!=null) {
			for (int i=0; i<args.length; i++) {
				// The flag consumes the following argument as the look-and-feel name, so the loop
				// skips it.
				if      (args[i].equals("-_lookAndFeel")) lookAndFeel = args[++i];
				else if (args[i].equals("-_decorateWindows")) { decorateWindows = true; }
				else if (args[i].equals("-_doNotDecorateWindows")) { decorateWindows= false; }
			}
		}

		if (lookAndFeel != null) OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
		ResourceLoader.addSearchPath(_getModelDirectory()); // resolves also _data directory
		boolean libraryOk = true;
		boolean librarySet = false;
		try {
			// The library path is set here only when the osp_ejs property exists; otherwise the
			// branch at the end sets it, so it ends up set either way.
			if (System.getProperty("osp_ejs")!=null) { // if we need to use the Ejs library, find it...
				Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
				librarySet = true;
			}
		} catch (Exception exc) { librarySet = false; }
		
		// A missing or non-numeric screen property makes parseInt throw, which is ignored and
		// leaves the default screen unchanged.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
		catch (Exception exc) { }

		if (!librarySet) { // If we have not used Ejs, either because it does not exist or we do not want
			Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/"); // This is the default path to the library when not using Ejs (i.e., when running from Launcher)
		}

		return libraryOk;
	}

	public static void main(String[] args) {
		if (!_common_initialization(args)) {
			// Inside the launcher a failed start only skips the model, so the launcher's own JVM
			// keeps running.
			if (!OSPRuntime.isLauncherMode()) System.exit(-1);
		} else new RCB(args);
	}

	/// Returns only the View elements inside a JComponent
	public static javax.swing.JComponent getModelPane(String[] args,javax.swing.JFrame aFrame) {
		if (!_common_initialization(args)) return null;
		// Builds the model with its window named drawingFrame and autostart on, then hands back
		// only that window's component.
		RCB model = new RCB("drawingFrame",aFrame,null,null,args,true);
		return (javax.swing.JComponent) model._getView().getComponent("drawingFrame");
	}

        public RCB() { this(null,null,null,null,null,false); }

        public RCB(String[] args) { this(null,null,null,null,args,true); }

        /**
         * All other constructors and entry points end here; the simulation it creates also assigns
         * _simulation and _view itself before building the view.
         */
        public RCB(String windowName,Frame parentFrame,URL codebase,LauncherApplet theApplet,String[] args,boolean autoStart) {
          super();
          __theArguments   = args;
          __theApplet      = theApplet;
          // Make sure the decimal separator is a dot.
          // Set it explicitly not just in the locale, but in the internal dfs
          NumberFormat nf = NumberFormat.getInstance();
          if (nf instanceof DecimalFormat) {
             ((DecimalFormat)nf).getDecimalFormatSymbols().setDecimalSeparator('.');
          }

          _simulation = new RCBSimulation(this,windowName,parentFrame,codebase,autoStart);
          _view       = (RCBView) _simulation.getView();
          // Arguments are applied only after the simulation, view and reset have completed.
          _simulation.processArguments(args);
        }

        public View _getView() { return _view; }
        public Simulation _getSimulation() { return _simulation; }
        /**
         * One step per frame; with 20 frames per second and dt = 0.05 s, simulated time advances
         * at most 20 × 0.05 = 1 s per real second.
         */
        public int _getPreferredStepsPerDisplay() { return 1; }

// -------------------------------------------------------------
// Methods
// -------------------------------------------------------------

	public void _resetModel() {

		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;

		// Restores the same values as the field initializers: xmax = 200, ymin = -100, ymax = 100,
		// size = 8, size2 = 4.
		range = 200.0;
		xmin = 0.0;
		xmax = range;
		ymin = -range/2.0;
		ymax = range/2.0;
		t = 0.0;
		dt = 0.05;
		size = range/25.0;
		size2 = size/2.0;
		stroke = 2.0;              // pixels
		pi = Math.PI;
		npt = 500;
		x = xmin;                  // m
		
		m = 1.0;                   // kg

		Vc = 10.0;                 // V
		C = 1.0;                   // F
		Qc = C*Vc;                 // C
		R = 1.0;                   // Ohms
		B = 1.5;                   // tesla
		vx = 0.0;                  // m/s
		L = 1.0;                   // m
		// With the defaults, I = 10/1 − 1.5 × 0 × 1 / 1 = 10 A.
		I = Vc/R - B*vx*L/R;       // A
		
	        // 1 private internal solver[s]

		_ODEi_evolution1 = new _ODE_evolution1();

	}

	/**
	 * The initialization page runs before the solvers are primed, so the solvers receive the
	 * recomputed Qc and the zeroed t and vx.
	 */
	public void _initializeModel() {

		// Initialization pages

		if(_isEnabled_initialization1)
			_initialization1();

		// solver initialization

		_initializeSolvers();

	}

	/**
	 * Primes every ODE registered in _privateOdesList, not only the field reference.
	 */
	public void _initializeSolvers() {

		Iterator<EJSODE> it = _privateOdesList.values().iterator();

		while(it.hasNext())
			it.next().initializeSolver();
	}

	/**
	 * Does not reset the solver at once; it only flags the ODE to reinitialize on its next step,
	 * and it expects _ODEi_evolution1 to be non-null.
	 */
	public void _resetSolvers() {

		_ODEi_evolution1.resetSolver();

		_external.resetIC();

	}

	public void _stepModel() {

		// 1 ODE step(s)

		if(_isEnabled_evolution1)
			_ODEi_evolution1.step();

	}

	/**
	 * Runs after each step, so the constraint sees the newly integrated state.
	 */
	public void _updateModel() {


		// 1 Flow page

		if(_isEnabled_constraints1)
			_constraints1();

	}

	public void _freeMemory() {

		// 1 ODE free

		_ODEi_evolution1 = null;

		// Run garbage collector

		System.gc();

	}

	// -------------------------------------------------------------
	// 1 ODE(s)
	// -------------------------------------------------------------

	protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();

	/**
	 * Looks the ODE up by page name; a null id makes Hashtable throw, which is caught and turned
	 * into null.
	 */
	public EJSODE _getODE( String id ){ // Used by the View

		try { return _privateOdesList.get( id );
		} catch(Exception exc){
			return null;
		}
	}

	/**
	 * An unknown id yields null from the map, and the resulting exception is caught so null is
	 * returned.
	 */
	public ODEInterpolatorEventSolver _getEventSolver( String id ){ // Used by the View

		try { return _privateOdesList.get( id ).getEventSolver();
		} catch(Exception exc){
			return null;
		}
	}

	/**
	 * Replacing the solver class builds a new solver and a fresh state array, so the next step
	 * starts from the current fields.
	 */
	public void _setSolverClass(String id, Class<?> cl) { // Used by the View

		try { _privateOdesList.get( id ).setSolverClass(cl);
		} catch(Exception exc){
			System.err.println("There is no ODE with this name " + id);
		}
	}

	// ------------------------------------------------
	// External models
	// ------------------------------------------------

	// -------------------------------------------------------------
	// Initial setup of externals
	// -------------------------------------------------------------

	public String _externalInitCommand(String class_name){
		return null;
	}
	public void _externalSetValues(boolean _first,ExternalApp _external){}

	public void _externalGetValues(boolean _first,ExternalApp _external){}


	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

// -------------------------------------------------------------
// Variables
// -------------------------------------------------------------

  public double range = 200.0;
  public double xmin = 0.0;
  /**
   * Initializers run in declaration order, so xmax and the other derived fields use range = 200
   * already set above.
   */
  public double xmax = range;
  public double ymin = -range/2.0;
  public double ymax = range/2.0;
  public double t = 0.0;
  public double dt = 0.05;
  public double size = range/25.0;
  public double size2 = size/2.0;
  public double stroke = 2.0;              // pixels
  public double pi = Math.PI;
  public int npt = 500;
  public int ntrace;
  public double x = xmin;                  // m
  public double m = 1.0;                   // kg
  public double Vc = 10.0;                 // V
  public double C = 1.0;                   // F
  /**
   * The capacitor's starting charge, 1 F × 10 V = 10 C with the defaults.
   */
  public double Qc = C*Vc;                 // C
  public double R = 1.0;                   // Ohms
  public double B = 1.5;                   // tesla
  public double vx = 0.0;                  // m/s
  public double L = 1.0;                   // m
  public double I = Vc/R - B*vx*L/R;       // A

	/**
	 * Per-page switches checked by _initializeModel, _stepModel and _updateModel; _setPageEnabled
	 * changes them by page name.
	 */
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;

	// 1 private internal solver[s]

	private _ODE_evolution1 _ODEi_evolution1;

// -------------------------------------------------------------
// Main class for external library
// -------------------------------------------------------------

	static {
		// Runs once when the class loads, before any model exists.
		ToolForData.setTool( new ToolForDataFull() );
	}

// -------------------------------------------------------------
// Initialization
// -------------------------------------------------------------

	public void _setPageEnabled(String page, boolean enable){

		boolean _pageFound = false;

		// The first page name toggles the initialization page.
		if( "\u00aa\u00ec\u00a9l\u00ad\u00c8".equals( page ) ){

			_pageFound = true;

			_isEnabled_initialization1 = enable;

		}

		// Same key the ODE uses to register itself, so enabling or disabling this page also marks
		// the solver for reinitialization.
		if( "Evol Page".equals( page ) ){

			_pageFound = true;

			_isEnabled_evolution1 = enable;

			_resetSolvers(); // Prepares ODE pages if enabled

		}

		if( "\u00c3\u00f6\u00abY\u00a6\u00a1".equals( page ) ){

			_pageFound = true;

			_isEnabled_constraints1 = enable;

		}

		// An unknown name only prints a warning; no flag changes.
		if(!_pageFound ) System.out.println("_setPageEnabled() warning. Page not found: " + page);
	}

// -------------------------------------------------------------
// Evolution initialization
// -------------------------------------------------------------

	public void _initialization1() {

		// Charge follows from the slider's Vc, so changing Vc and reinitializing restarts with Q =
		// C × Vc.
		Qc = C*Vc;

		// Initial values evaluation

		t = 0.0;
		// Position x is not reset here, so the rod keeps its place across reinitializations until
		// a reset restores xmin.
		vx = 0.0;
	}

// -------------------------------------------------------------
// Evolution
// -------------------------------------------------------------

	// --------------------------------
	// ODE 1
	// --------------------------------

	private class _ODE_evolution1 implements EJSODE{

		// State variables

		private ODESolverInterpolator   __solver                = null;
		/**
		 * Wraps __solver and performs the actual stepping, interpolation and error reporting.
		 */
		private ODEInterpolatorEventSolver __eventSolver           = null;
		private Class<?> __solverClass              = null;
		private double[]                __state                 = null;
		private boolean                 __ignoreErrors          = false;
		/**
		 * True until initializeSolver runs; set again whenever a new solver is instantiated.
		 */
		private boolean                 __mustInitialize        = true;
		private boolean                 __isEnabled             = true;
		/**
		 * Set when any state field differs from the solver's copy, forcing reinitialize before the
		 * next step.
		 */
		private boolean                 __mustReinitialize      = true;

		// Methods

		_ODE_evolution1(){
			__solverClass  = RK4.class;
			__instantiateSolver();
		
			// Registration replaces any earlier ODE under the same key, so each _resetModel leaves
			// exactly one entry.
			RCB.this._privateOdesList.put("Evol Page", this);
		}

		public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }
		
		public void setSolverClass(Class<?> cl) { __solverClass = cl; __instantiateSolver(); }

		private void __instantiateSolver(){

			// A fresh zero array means any non-zero field, such as Qc = 10, sets
			// __mustReinitialize on the push below.
			__state = new double[4];
			__pushState();
			
			try {
				Class<?>[] argClasses = new Class [] { ODE.class };
				Object[] args = new Object [] { this };
				// The solver class must have a public constructor taking an ODE; this object
				// supplies the rates.
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(argClasses).newInstance(args);
			} catch (Exception e) { e.printStackTrace(); }
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			__mustInitialize = true;
		}
		
		public void setEnabled(boolean enabled) { __isEnabled = enabled; }

		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }

		public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize(); }

		public void initializeSolver() {
			__pushState();
			// The initial step size is the current dt; the step method sets it again on every
			// call, so later dt changes take effect.
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps( 10000 );
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances( 0.001,  0.001 );
			__mustReinitialize = true;
			__mustInitialize = false;
		}

		private void __pushState(){

			int i = 0;

			// Slot order Qc, x, vx, t must match getRate and the read-back in __privateStep.
			if(__state[i]!=Qc) __mustReinitialize = true;
			__state[i++] = Qc;

			if(__state[i]!=x) __mustReinitialize = true;
			__state[i++] = x;

			if(__state[i]!=vx) __mustReinitialize = true;
			__state[i++] = vx;

			if(__state[i]!=t) __mustReinitialize = true;
			__state[i++] = t;



		}

		public void resetSolver(){ __mustReinitialize = true; }

		private void __errorAction(){

			if(__ignoreErrors) return;

			// Possibly write the error message

			System.err.println(__eventSolver.getErrorMessage());

			// Ask for an action

			int myresult = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), _simulation.getEjsString("ODEError.Continue")         , _simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
			// Yes silences later errors, Cancel pauses the run, and No continues, so the dialog
			// appears again on the next NaN step.
			if(myresult == JOptionPane.YES_OPTION)  __ignoreErrors = true;
			else if(myresult == JOptionPane.CANCEL_OPTION)     _pause();
		}

		public double step(){ return __privateStep(false); }

		public double solverStep(){ return __privateStep(true); }

		/**
		 * Copies fields into the state, reinitializes if they changed, steps, and copies the
		 * result back into the fields.
		 */
		private double __privateStep(boolean solver) {

			if(!__isEnabled) return 0.0;
			if(__mustInitialize) initializeSolver();

			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);

			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(0.001,  0.001);

			__pushState();

			if( __mustReinitialize ){
				// Needed after outside edits such as a slider changing Qc, so the solver restarts
				// from the new state instead of its stored history.
				__eventSolver.reinitialize();
				__mustReinitialize = false;
			}

			// The solver flag picks maxStep over a plain step of dt.
			double ans = (solver) ? __eventSolver.maxStep():__eventSolver.step();

			int i = 0;

			Qc = __state[i++];
			x = __state[i++];
			vx = __state[i++];
			t = __state[i++];

			// A NaN step result signals a solver failure that the user is asked about.
			if(Double.isNaN(ans)) __errorAction();

			return ans;
		}

		public double[] getState() { return __state; }

		public void getRate( double[] _state_, double[] _rate_){

			// Assignments

			int N = _rate_.length;
			// Zeroes the last rate slot first; with the four-slot state, the time rate below then
			// sets it to 1.
			_rate_[N-1] = 0.0;
			int i = -1;
			i++; double Qc = _state_[i];
			i++; double x = _state_[i];
			i++; double vx = _state_[i];
			i++; double t = _state_[i];


			// The current of this state, not the field I: the capacitor voltage Qc/C less the back
			// EMF B*vx*L, divided by R. dQc/dt is minus the current, which also drives the rod.
			double I = ((Qc/C) - B*vx*L)/R;

			// Rates for Qc, x, vx and t

			i = 0;
			_rate_[i++] = -I; 
			_rate_[i++] = vx; 
			// Force I·L·B over mass; with the defaults at the start, 10 × 1 × 1.5 / 1 = 15 m/s².
			_rate_[i++] = I*L*B/m; 
			_rate_[i++] = 1.000000; 

		}

	}

// -------------------------------------------------------------
// constraints
// -------------------------------------------------------------

	public void _constraints1() {

		// Updates the displayed current from the integrated state, using the same formula as
		// getRate.
		I = ((Qc/C) - B*vx*L)/R; 
		
                // Current decays toward zero as the back EMF balances Qc/C. With the defaults,
                // momentum gives vx = 1.5 × (10 − Qc) and balance gives Qc = 1.5 × vx. The run
                // therefore pauses near vx ≈ 4.62 m/s.
                if (I < 0.001) {
                 _pause();
        	}

	}


// -------------------------------------------------------------
// Methods for the interface
// -------------------------------------------------------------

	public boolean _method_for_sliderVc_enabled( ) {
		// These sliders are usable only while paused, so parameters cannot change mid-integration.
		return _isPaused();
	}
	public void _method_for_sliderVc_dragaction( ) {
			// Dragging updates the charge directly; the next step detects the change and
			// reinitializes the solver.
			Qc = C*Vc;
	}
	public boolean _method_for_sliderR_enabled( ) {
		return _isPaused();
	}
	public void _method_for_sliderR_action( ) {
			_initialize();
	}
	public boolean _method_for_sliderB_enabled( ) {
		return _isPaused();
	}
	public void _method_for_sliderB_action( ) {
			_initialize();
	}
	public void _method_for_sliderm_action( ) {
			_initialize();
	}
	public void _method_for_resetButton_action( ) {
			_reset();
	}
	public void _method_for_buttoninit_action( ) {
			_initialize();
	}
	public void _method_for_playPauseButton_actionOn( ) {
			_play();
	}
	public void _method_for_playPauseButton_actionOff( ) {
			_pause();
	}
	public void _method_for_plottingPanel_pressaction( ) {
			// A press on the plot clears the drawn traces without touching the model state.
			_view.resetTraces();
	}
	public double _method_for_tracevx_stroke( ) {
		return stroke;
	}
	public double _method_for_traceQ_stroke( ) {
		return stroke;
	}
	public double _method_for_traceI_stroke( ) {
		return stroke;
	}
}
// end of class RCB
