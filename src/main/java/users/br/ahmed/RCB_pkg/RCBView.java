package users.br.ahmed.RCB_pkg;

/**
 * The public component fields below are assigned only in createControl, from the object each
 * control element wraps. They stay null until the constructor has run createControl. Each _type_
 * comment names the kind of control used for that field.
 */
class RCBView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View
{

/** The Simulation for this CustomView */
   private RCBSimulation _simulation = null; 

   /** The Model reference for this View */
   private RCB _model = null;

	// _type_ = component
	public java.awt.Component drawingFrame;
	// _type_ = panel
	public javax.swing.JPanel buttonsPanel;
	// _type_ = sliderDouble
	public org.colos.ejs.library.control.swing.JSliderDouble sliderVc;
	// _type_ = sliderDouble
	public org.colos.ejs.library.control.swing.JSliderDouble sliderR;
	// _type_ = sliderDouble
	public org.colos.ejs.library.control.swing.JSliderDouble sliderB;
	// _type_ = sliderDouble
	public org.colos.ejs.library.control.swing.JSliderDouble sliderm;
	// _type_ = panel
	public javax.swing.JPanel panel2;
	// _type_ = button
	public javax.swing.JButton resetButton;
	// _type_ = button
	public javax.swing.JButton buttoninit;
	// _type_ = twoStateButton
	public javax.swing.JButton playPauseButton;
	// _type_ = panel
	public javax.swing.JPanel panel;
	// _type_ = plottingPanel2D
	public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
	// _type_ = trace
	public org.opensourcephysics.displayejs.InteractiveTrace tracevx;
	// _type_ = trace
	public org.opensourcephysics.displayejs.InteractiveTrace traceQ;
	// _type_ = trace
	public org.opensourcephysics.displayejs.InteractiveTrace traceI;
	// _type_ = text2D
	public org.opensourcephysics.drawing2d.ElementText textVQc;
	// _type_ = text2D
	public org.opensourcephysics.drawing2d.ElementText textI;
	// _type_ = text2D
	public org.opensourcephysics.drawing2d.ElementText textVc3;
	// _type_ = panel
	public javax.swing.JPanel panel3;
	// _type_ = parsedNumberField
	public javax.swing.JTextField field;

/**
 * Constructor
 */
   public RCBView(RCBSimulation simulation, String  _name, java.awt.Frame _frame)
   {
      // Java runs this class's field initializers, including every flag set to true, only after
      // this call returns. The flags therefore hold their initial values for the rest of the
      // constructor.
      super(simulation,_name, _frame);
      _simulation = simulation;
      // The cast assumes the simulation's model is an RCB; any other model type throws
      // ClassCastException here, and no view is built.
      _model = (RCB) simulation.getModel();
      // The model's back-reference to this view is stored before _resetModel() and createControl()
      // run, so model code reached from them can already find the view.
      _model._view = this;

      // Registers the simulation and model under the names _simulation and _model. The action and
      // property strings in createControl, such as _model._onExit(), are written in terms of these
      // names.
      addTarget("_simulation",_simulation);
	  addTarget("_model",_model);

		// The model is reset before any control exists, so it already holds its reset values when
		// update() is first called.
		_model._resetModel();

      initialize();
      //--------- View Initialization ---------
      setUpdateSimulation(false);

      // Use the JNLP codebase, if one is given
	  if (System.getProperty("jnlp.codebase") != null) {
		  // If building the URL throws, for example on a malformed codebase string, the exception
		  // is caught and ignored, and setUserCodebase is not reached. The property is read twice:
		  // once for the null test and once for the URL.
		  try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) {}
	  }

      // The first update() runs with simulation updating switched off by
      // setUpdateSimulation(false), and before any control has been created.
      update();

	  // Controls are built on the Swing event dispatch thread. If the constructor already runs
	  // there, createControl is called directly. Otherwise invokeAndWait blocks this thread until
	  // createControl finishes, so the steps below see every element in place.
	  if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl ( );
	  else {
		 	// If invokeAndWait is interrupted or createControl throws, the stack trace is printed
		 	// and construction carries on with whatever elements were added.
		 	try {
				javax.swing.SwingUtilities.invokeAndWait ( new Runnable ( ) {
					public void run() { createControl(); } 
				});
		  }	
		  catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace(); } 
		  catch(java.lang.InterruptedException ex)  { ex.printStackTrace(); }
	  }
	  addElementsMenuEntries ();

      // The second update() pushes model state into the controls now that they exist. It still
      // runs inside the setUpdateSimulation(false) bracket.
      update();

      // Simulation updating is switched back on only once building and both updates are done.
      setUpdateSimulation(true);

	// Each model variable gets one listener, registered under its name with the action string
	// apply("name"). This list matches, name for name, the variables handled in read,
	// propagateValues, blockVariable and reset, and the flag fields. To keep them in step, a new
	// model variable would take an entry in each of these places.
	addListener("range","apply(\"range\")");

	addListener("xmin","apply(\"xmin\")");

	addListener("xmax","apply(\"xmax\")");

	addListener("ymin","apply(\"ymin\")");

	addListener("ymax","apply(\"ymax\")");

	addListener("t","apply(\"t\")");

	addListener("dt","apply(\"dt\")");

	addListener("size","apply(\"size\")");

	addListener("size2","apply(\"size2\")");

	addListener("stroke","apply(\"stroke\")");

	addListener("pi","apply(\"pi\")");

	addListener("npt","apply(\"npt\")");

	addListener("ntrace","apply(\"ntrace\")");

	addListener("x","apply(\"x\")");

	addListener("m","apply(\"m\")");

	addListener("Vc","apply(\"Vc\")");

	addListener("C","apply(\"C\")");

	addListener("Qc","apply(\"Qc\")");

	addListener("R","apply(\"R\")");

	addListener("B","apply(\"B\")");

	addListener("vx","apply(\"vx\")");

	addListener("L","apply(\"L\")");

	addListener("I","apply(\"I\")");


   } // End of the constructor code


//-------------- Main block of functions

/**
 * Called from EJS Runtime to inform the View that it must read the Model state 
 */
public void read() { }

   // read the named variable from the view into the model
	public void read( String _name) {

      // Each block compares the name, copies the view value into the model field of the same name,
      // then sets that variable's flag back to true, undoing any earlier blockVariable for it.
      // Example: after blockVariable("R"), read("R") stores getDouble("R") in _model.R, and the
      // next propagateValues pushes R again. A name that matches no block changes nothing.
      if ("range".equals(_name))
        _model.range = getDouble("range");

      if ("range".equals(_name)) 
	__range_canBeChanged__ = true;

      if ("xmin".equals(_name))
        _model.xmin = getDouble("xmin");

      if ("xmin".equals(_name)) 
	__xmin_canBeChanged__ = true;

      if ("xmax".equals(_name))
        _model.xmax = getDouble("xmax");

      if ("xmax".equals(_name)) 
	__xmax_canBeChanged__ = true;

      if ("ymin".equals(_name))
        _model.ymin = getDouble("ymin");

      if ("ymin".equals(_name)) 
	__ymin_canBeChanged__ = true;

      if ("ymax".equals(_name))
        _model.ymax = getDouble("ymax");

      if ("ymax".equals(_name)) 
	__ymax_canBeChanged__ = true;

      if ("t".equals(_name))
        _model.t = getDouble("t");

      if ("t".equals(_name)) 
	__t_canBeChanged__ = true;

      if ("dt".equals(_name))
        _model.dt = getDouble("dt");

      if ("dt".equals(_name)) 
	__dt_canBeChanged__ = true;

      if ("size".equals(_name))
        _model.size = getDouble("size");

      if ("size".equals(_name)) 
	__size_canBeChanged__ = true;

      if ("size2".equals(_name))
        _model.size2 = getDouble("size2");

      if ("size2".equals(_name)) 
	__size2_canBeChanged__ = true;

      if ("stroke".equals(_name))
        _model.stroke = getDouble("stroke");

      if ("stroke".equals(_name)) 
	__stroke_canBeChanged__ = true;

      if ("pi".equals(_name))
        _model.pi = getDouble("pi");

      if ("pi".equals(_name)) 
	__pi_canBeChanged__ = true;

      // npt and ntrace are the two variables read with getInt. They are the values bound to the
      // traces' maxpoints and memory properties in createControl.
      if ("npt".equals(_name))
        _model.npt = getInt("npt");

      if ("npt".equals(_name)) 
	__npt_canBeChanged__ = true;

      if ("ntrace".equals(_name))
        _model.ntrace = getInt("ntrace");

      if ("ntrace".equals(_name)) 
	__ntrace_canBeChanged__ = true;

      if ("x".equals(_name))
        _model.x = getDouble("x");

      if ("x".equals(_name)) 
	__x_canBeChanged__ = true;

      if ("m".equals(_name))
        _model.m = getDouble("m");

      if ("m".equals(_name)) 
	__m_canBeChanged__ = true;

      if ("Vc".equals(_name))
        _model.Vc = getDouble("Vc");

      if ("Vc".equals(_name)) 
	__Vc_canBeChanged__ = true;

      if ("C".equals(_name))
        _model.C = getDouble("C");

      if ("C".equals(_name)) 
	__C_canBeChanged__ = true;

      if ("Qc".equals(_name))
        _model.Qc = getDouble("Qc");

      if ("Qc".equals(_name)) 
	__Qc_canBeChanged__ = true;

      if ("R".equals(_name))
        _model.R = getDouble("R");

      if ("R".equals(_name)) 
	__R_canBeChanged__ = true;

      if ("B".equals(_name))
        _model.B = getDouble("B");

      if ("B".equals(_name)) 
	__B_canBeChanged__ = true;

      if ("vx".equals(_name))
        _model.vx = getDouble("vx");

      if ("vx".equals(_name)) 
	__vx_canBeChanged__ = true;

      if ("L".equals(_name))
        _model.L = getDouble("L");

      if ("L".equals(_name)) 
	__L_canBeChanged__ = true;

      // The name tests are independent ifs, not an else-if chain, so every comparison runs on each
      // call whatever the name.
      if ("I".equals(_name))
        _model.I = getDouble("I");

      if ("I".equals(_name)) 
	__I_canBeChanged__ = true;

	}


/**
 * Called from EJS Runtime to inform the View that it must updates its state
 */
   public void propagateValues() { 

      // The play and pause states are pushed on every call, with no flag check. In createControl,
      // the playPauseButton's variable and sliderm's enabled property are both bound to _isPaused.
      setValue("_isPlaying",_simulation.isPlaying());
      setValue("_isPaused",_simulation.isPaused());

    // Each model field is pushed only while its flag is true. A variable passed to blockVariable
    // keeps its view value untouched until read or reset sets the flag again. Example:
    // blockVariable("t") clears the t flag, so setValue("t", _model.t) is skipped on every call
    // until read("t") runs.
    if (__range_canBeChanged__) { 
        setValue("range",_model.range);
      }

    if (__xmin_canBeChanged__) { 
        setValue("xmin",_model.xmin);
      }

    if (__xmax_canBeChanged__) { 
        setValue("xmax",_model.xmax);
      }

    if (__ymin_canBeChanged__) { 
        setValue("ymin",_model.ymin);
      }

    if (__ymax_canBeChanged__) { 
        setValue("ymax",_model.ymax);
      }

    if (__t_canBeChanged__) { 
        setValue("t",_model.t);
      }

    if (__dt_canBeChanged__) { 
        setValue("dt",_model.dt);
      }

    if (__size_canBeChanged__) { 
        setValue("size",_model.size);
      }

    if (__size2_canBeChanged__) { 
        setValue("size2",_model.size2);
      }

    if (__stroke_canBeChanged__) { 
        setValue("stroke",_model.stroke);
      }

    if (__pi_canBeChanged__) { 
        setValue("pi",_model.pi);
      }

    if (__npt_canBeChanged__) { 
        setValue("npt",_model.npt);
      }

    if (__ntrace_canBeChanged__) { 
        setValue("ntrace",_model.ntrace);
      }

    if (__x_canBeChanged__) { 
        setValue("x",_model.x);
      }

    if (__m_canBeChanged__) { 
        setValue("m",_model.m);
      }

    if (__Vc_canBeChanged__) { 
        setValue("Vc",_model.Vc);
      }

    if (__C_canBeChanged__) { 
        setValue("C",_model.C);
      }

    if (__Qc_canBeChanged__) { 
        setValue("Qc",_model.Qc);
      }

    if (__R_canBeChanged__) { 
        setValue("R",_model.R);
      }

    if (__B_canBeChanged__) { 
        setValue("B",_model.B);
      }

    if (__vx_canBeChanged__) { 
        setValue("vx",_model.vx);
      }

    if (__L_canBeChanged__) { 
        setValue("L",_model.L);
      }

    if (__I_canBeChanged__) { 
        setValue("I",_model.I);
      }

  }

	/**
	 * There is one flag per synchronized variable, all starting true. blockVariable sets a flag
	 * false, read for that name and reset set it true, and propagateValues checks it before
	 * pushing. The fields are declared after the methods that use them, which Java permits.
	 */
	private boolean __range_canBeChanged__ = true;
	private boolean __xmin_canBeChanged__ = true;
	private boolean __xmax_canBeChanged__ = true;
	private boolean __ymin_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __size_canBeChanged__ = true;
	private boolean __size2_canBeChanged__ = true;
	private boolean __stroke_canBeChanged__ = true;
	private boolean __pi_canBeChanged__ = true;
	private boolean __npt_canBeChanged__ = true;
	private boolean __ntrace_canBeChanged__ = true;
	private boolean __x_canBeChanged__ = true;
	private boolean __m_canBeChanged__ = true;
	private boolean __Vc_canBeChanged__ = true;
	private boolean __C_canBeChanged__ = true;
	private boolean __Qc_canBeChanged__ = true;
	private boolean __R_canBeChanged__ = true;
	private boolean __B_canBeChanged__ = true;
	private boolean __vx_canBeChanged__ = true;
	private boolean __L_canBeChanged__ = true;
	private boolean __I_canBeChanged__ = true;

/**
 * Called from EJS Runtime to inform the View that it no longer should be synchronized with the changes in the Model
 */
   public void blockVariable(String _name) {

      // This only turns off the flag for a matching name. An unknown name has no effect, and
      // blocking the same name twice leaves the flag false, just as once does.
      if ("range".equals(_name))
        __range_canBeChanged__ = false;

      if ("xmin".equals(_name))
        __xmin_canBeChanged__ = false;

      if ("xmax".equals(_name))
        __xmax_canBeChanged__ = false;

      if ("ymin".equals(_name))
        __ymin_canBeChanged__ = false;

      if ("ymax".equals(_name))
        __ymax_canBeChanged__ = false;

      if ("t".equals(_name))
        __t_canBeChanged__ = false;

      if ("dt".equals(_name))
        __dt_canBeChanged__ = false;

      if ("size".equals(_name))
        __size_canBeChanged__ = false;

      if ("size2".equals(_name))
        __size2_canBeChanged__ = false;

      if ("stroke".equals(_name))
        __stroke_canBeChanged__ = false;

      if ("pi".equals(_name))
        __pi_canBeChanged__ = false;

      if ("npt".equals(_name))
        __npt_canBeChanged__ = false;

      if ("ntrace".equals(_name))
        __ntrace_canBeChanged__ = false;

      if ("x".equals(_name))
        __x_canBeChanged__ = false;

      if ("m".equals(_name))
        __m_canBeChanged__ = false;

      if ("Vc".equals(_name))
        __Vc_canBeChanged__ = false;

      if ("C".equals(_name))
        __C_canBeChanged__ = false;

      if ("Qc".equals(_name))
        __Qc_canBeChanged__ = false;

      if ("R".equals(_name))
        __R_canBeChanged__ = false;

      if ("B".equals(_name))
        __B_canBeChanged__ = false;

      if ("vx".equals(_name))
        __vx_canBeChanged__ = false;

      if ("L".equals(_name))
        __L_canBeChanged__ = false;

      if ("I".equals(_name))
        __I_canBeChanged__ = false;

  }

//-------------- View block of functions

/** Function to create the elements of the view 
*/
   private void createControl () { 

	// Added first: a frame registered as _TOP_SECRET_, kept invisible at 100 by 100 with
	// waitForReset set. No other element in this method names it as parent.
	addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
	// Main window. Each translateString call passes a lookup key and a default, written as a
	// quoted string. Closing the window is tied to _model._onExit() with exit set true. Every
	// element in this method also carries updateAfterModelAction() as its second action.
	drawingFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"drawingFrame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")).setProperty("layout","border").setProperty("visible","true").setProperty("location","407,28").setProperty("size",_simulation.translateString("View.drawingFrame.size","\"695,520\"")).getObject();
	// South strip of the frame's border layout. It holds the four sliders and panel2 side by side
	// in an HBOX.
	buttonsPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonsPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","drawingFrame").setProperty("layout","HBOX").setProperty("borderType","LOWERED_ETCHED").setProperty("background","BLACK").setProperty("foreground","192,255,0").getObject();
	// Slider bound to the model variable Vc, over 0 to 20. Its enabled state comes from a model
	// method inside %...% markers. Its model callback is attached to dragaction, whereas sliderR
	// and sliderB attach theirs to action.
	sliderVc = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"sliderVc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","Vc").setProperty("minimum","0.0").setProperty("maximum","20.0").setProperty("format",_simulation.translateString("View.sliderVc.format","\"Vc=0.0\"")).setProperty("ticks","11").setProperty("closest","true").setProperty("enabled","%_model._method_for_sliderVc_enabled()%").setProperty("dragaction","_model._method_for_sliderVc_dragaction()").getObject();
	// The R slider runs from 1 to 10, unlike the Vc and B sliders, which start at 0. Both its
	// enabled state and its action are delegated to model methods.
	sliderR = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"sliderR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","R").setProperty("minimum","1.0").setProperty("maximum","10.0").setProperty("format",_simulation.translateString("View.sliderR.format","\"R=0.0\"")).setProperty("ticks","10").setProperty("closest","true").setProperty("enabled","%_model._method_for_sliderR_enabled()%").setProperty("action","_model._method_for_sliderR_action()").getObject();
	sliderB = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"sliderB").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","B").setProperty("minimum","0.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.sliderB.format","\"B=0.0\"")).setProperty("ticks","11").setProperty("closest","true").setProperty("enabled","%_model._method_for_sliderB_enabled()%").setProperty("action","_model._method_for_sliderB_action()").getObject();
	// Unlike the other three sliders, the m slider's enabled state comes from the _isPaused
	// variable, which propagateValues refreshes on every call, rather than from a model method.
	sliderm = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"sliderm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("variable","m").setProperty("minimum","1.0").setProperty("maximum","10.0").setProperty("format",_simulation.translateString("View.sliderm.format","\"m=0.0\"")).setProperty("ticks","10").setProperty("closest","true").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_sliderm_action()").getObject();
	// A one-column grid that stacks the reset, init and play/pause buttons vertically.
	panel2 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","buttonsPanel").setProperty("layout","GRID:0,1,0,0").getObject();
	// The reset and init buttons each call their own model method. Each shows an image from the
	// _data folder, and the image path and 90 by 35 size pass through translateString.
	resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("image",_simulation.translateString("View.resetButton.image","\"_data/reset.gif\"")).setProperty("action","_model._method_for_resetButton_action()").setProperty("size",_simulation.translateString("View.resetButton.size","\"90,35\"")).getObject();
	buttoninit = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"buttoninit").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("image",_simulation.translateString("View.buttoninit.image","\"_data/init.gif\"")).setProperty("action","_model._method_for_buttoninit_action()").setProperty("size",_simulation.translateString("View.buttoninit.size","\"90,35\"")).getObject();
	// Two-state button bound to _isPaused. actionOn and actionOff call separate model methods,
	// with the play image on the on side and the pause image on the off side.
	playPauseButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"playPauseButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel2").setProperty("variable","_isPaused").setProperty("size",_simulation.translateString("View.playPauseButton.size","\"90,35\"")).setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","\"_data/play.gif\"")).setProperty("actionOn","_model._method_for_playPauseButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","\"_data/pause.gif\"")).setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
	// Centre of the frame. It is itself a border layout, holding the plot in its centre and panel3
	// in its south.
	panel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","drawingFrame").setProperty("layout","border").getObject();
	// Plot with both axes autoscaled; a press on it calls a model method. The corner messages
	// label the colours of the three traces below and the t axis.
	plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"plottingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("pressaction","_model._method_for_plottingPanel_pressaction()").setProperty("TRmessage","Qc(red), I(cyan),vx(blue)").setProperty("BRmessage","t(s)").setProperty("interiorBackground","128,192,0").setProperty("background","DARKGRAY").setProperty("foreground","255,192,0").getObject();
	// Trace of vx against t. memory and maxpoints are bound by name to the model variables ntrace
	// and npt, while norepeat and connected are fixed. tracevx sets no colour, unlike traceQ and
	// traceI.
	tracevx = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),"tracevx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","vx").setProperty("memory","ntrace").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","true").setProperty("stroke","%_model._method_for_tracevx_stroke()%").getObject();
	// Same settings as tracevx, but plotting Qc in red. Each trace takes its stroke from its own
	// model method.
	traceQ = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),"traceQ").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","Qc").setProperty("memory","ntrace").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","RED").setProperty("stroke","%_model._method_for_traceQ_stroke()%").getObject();
	traceI = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),"traceI").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","I").setProperty("memory","ntrace").setProperty("maxpoints","npt").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","CYAN").setProperty("stroke","%_model._method_for_traceI_stroke()%").getObject();
	// Label placed at the current values of t and Qc, the same pair traceQ plots, so it sits with
	// that curve's newest point. SOUTH and pixelSize set its placement relative to that point.
	textVQc = (org.opensourcephysics.drawing2d.ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(),"textVQc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","Qc").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textVQc.text","\"Q_c\"")).setProperty("font","Monospaced,PLAIN,16").setProperty("elementposition","SOUTH").setProperty("lineColor","128,0,0").setProperty("fillColor","128,0,0").getObject();
	textI = (org.opensourcephysics.drawing2d.ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(),"textI").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","I").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textI.text","\"I\"")).setProperty("font","Monospaced,PLAIN,16").setProperty("elementposition","SOUTH").setProperty("lineColor","128,0,0").setProperty("fillColor","128,0,0").getObject();
	textVc3 = (org.opensourcephysics.drawing2d.ElementText) addElement(new org.colos.ejs.library.control.drawing2d.ControlText2D(),"textVc3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","vx").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textVc3.text","\"vx\"")).setProperty("font","Monospaced,PLAIN,16").setProperty("elementposition","NORTH").setProperty("lineColor","128,0,0").setProperty("fillColor","128,0,0").getObject();
	panel3 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","panel").setProperty("layout","HBOX").getObject();
	// Number field in panel3, bound to t. Its format string is fetched through translateString,
	// like the other texts.
	field = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"field").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel3").setProperty("variable","t").setProperty("format",_simulation.translateString("View.field.format","\"   Time = 0.0 (s)\"")).setProperty("size",_simulation.translateString("View.field.size","\"40,40\"")).setProperty("background","BLACK").setProperty("foreground","192,128,0").setProperty("font","Dialog,BOLD,19").getObject();
	
	} // end of the createControl method()



   // method to reset the elements on the view
	public void reset() {

		// reset() re-applies only constant properties from createControl: titles, colours, ranges,
		// images, sizes and fonts. Variable bindings, parents, layouts and action strings are not
		// repeated here, so changes to those are made in createControl alone.
		getElement("drawingFrame").setProperty("title",_simulation.translateString("View.drawingFrame.title","\"Frame\"")).setProperty("visible","true");
		getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED").setProperty("background","BLACK").setProperty("foreground","192,255,0");
		// Slider ranges, formats and tick counts repeat the values in createControl. If a range is
		// edited there, the matching line here must change too, or a reset brings the old range
		// back.
		getElement("sliderVc").setProperty("minimum","0.0").setProperty("maximum","20.0").setProperty("format",_simulation.translateString("View.sliderVc.format","\"Vc=0.0\"")).setProperty("ticks","11").setProperty("closest","true");
		getElement("sliderR").setProperty("minimum","1.0").setProperty("maximum","10.0").setProperty("format",_simulation.translateString("View.sliderR.format","\"R=0.0\"")).setProperty("ticks","10").setProperty("closest","true");
		getElement("sliderB").setProperty("minimum","0.0").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.sliderB.format","\"B=0.0\"")).setProperty("ticks","11").setProperty("closest","true");
		getElement("sliderm").setProperty("minimum","1.0").setProperty("maximum","10.0").setProperty("format",_simulation.translateString("View.sliderm.format","\"m=0.0\"")).setProperty("ticks","10").setProperty("closest","true");
		getElement("panel2");
		getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","\"_data/reset.gif\"")).setProperty("size",_simulation.translateString("View.resetButton.size","\"90,35\""));
		getElement("buttoninit").setProperty("image",_simulation.translateString("View.buttoninit.image","\"_data/init.gif\"")).setProperty("size",_simulation.translateString("View.buttoninit.size","\"90,35\""));
		getElement("playPauseButton").setProperty("size",_simulation.translateString("View.playPauseButton.size","\"90,35\"")).setProperty("imageOn",_simulation.translateString("View.playPauseButton.imageOn","\"_data/play.gif\"")).setProperty("imageOff",_simulation.translateString("View.playPauseButton.imageOff","\"_data/pause.gif\""));
		getElement("panel");
		getElement("plottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("TRmessage","Qc(red), I(cyan),vx(blue)").setProperty("BRmessage","t(s)").setProperty("interiorBackground","128,192,0").setProperty("background","DARKGRAY").setProperty("foreground","255,192,0");
		// Trace colours are restored for traceQ and traceI only, matching createControl, where
		// tracevx has no colour.
		getElement("tracevx").setProperty("norepeat","true").setProperty("connected","true");
		getElement("traceQ").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","RED");
		getElement("traceI").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","CYAN");
		getElement("textVQc").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textVQc.text","\"Q_c\"")).setProperty("font","Monospaced,PLAIN,16").setProperty("elementposition","SOUTH").setProperty("lineColor","128,0,0").setProperty("fillColor","128,0,0");
		getElement("textI").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textI.text","\"I\"")).setProperty("font","Monospaced,PLAIN,16").setProperty("elementposition","SOUTH").setProperty("lineColor","128,0,0").setProperty("fillColor","128,0,0");
		getElement("textVc3").setProperty("pixelSize","true").setProperty("text",_simulation.translateString("View.textVc3.text","\"vx\"")).setProperty("font","Monospaced,PLAIN,16").setProperty("elementposition","NORTH").setProperty("lineColor","128,0,0").setProperty("fillColor","128,0,0");
		getElement("panel3");
		getElement("field").setProperty("format",_simulation.translateString("View.field.format","\"   Time = 0.0 (s)\"")).setProperty("size",_simulation.translateString("View.field.size","\"40,40\"")).setProperty("background","BLACK").setProperty("foreground","192,128,0").setProperty("font","Dialog,BOLD,19");

			// All flags are set true before super.reset(), so every variable blocked since the
			// last reset is pushed again by the next propagateValues.
			__range_canBeChanged__ = true;
			__xmin_canBeChanged__ = true;
			__xmax_canBeChanged__ = true;
			__ymin_canBeChanged__ = true;
			__ymax_canBeChanged__ = true;
			__t_canBeChanged__ = true;
			__dt_canBeChanged__ = true;
			__size_canBeChanged__ = true;
			__size2_canBeChanged__ = true;
			__stroke_canBeChanged__ = true;
			__pi_canBeChanged__ = true;
			__npt_canBeChanged__ = true;
			__ntrace_canBeChanged__ = true;
			__x_canBeChanged__ = true;
			__m_canBeChanged__ = true;
			__Vc_canBeChanged__ = true;
			__C_canBeChanged__ = true;
			__Qc_canBeChanged__ = true;
			__R_canBeChanged__ = true;
			__B_canBeChanged__ = true;
			__vx_canBeChanged__ = true;
			__L_canBeChanged__ = true;
			__I_canBeChanged__ = true;

		// The inherited reset runs last, after the element properties and flags above are in
		// place.
		super.reset();

	}


} // end of class
