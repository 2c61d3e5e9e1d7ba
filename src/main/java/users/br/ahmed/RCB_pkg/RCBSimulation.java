/*
 * Builds and wires the Ejs simulation for the RCB model: it picks translation and video helpers,
 * links model and view, sets the frame rate and starts the run. It names drawingFrame as its only
 * and main window. It also applies localized titles, formats, sizes and images to the view
 * elements.
 */
package users.br.ahmed.RCB_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.EmersionConnection;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.display.OSPRuntime;

class RCBSimulation extends Simulation  {

	public RCBSimulation(RCB _model,String _windowName,Frame _parentFrame,URL _codebase,boolean _autoStart) {
		super();
		// Applets get the plain translator, while standalone runs get the class-based one bound to
		// this simulation.
		if (OSPRuntime.appletMode) translatorUtil = new TranslatorUtil();
		else translatorUtil = new TranslatorUtilClass(this);
		videoUtil = new VideoUtilClass();
		try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false); } // Asks if it is running under Ejs
		setCodebase(_codebase);
		setModel(_model);
		// The model's references are set before the view is built, since the view is constructed
		// from this simulation.
		_model._simulation = this;
		setView(_model._view = new RCBView(this,_windowName,_parentFrame));
		if (_model._isApplet())
			_model._getApplet().captureWindow(_model,"drawingFrame");
		// Twenty frames per second with the model's one step per display.
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

		// The only difference between the branches is whether autoplay is switched on before or
		// after reset.
		if(_autoStart){ setAutoplay(true); reset(); }
		else { reset(); setAutoplay(true); }
	}

	/**
	 * A single window, matching getMainWindow and the window name used when the model is embedded.
	 */
	public List<String> getWindowsList() {
		List<String> _list = new ArrayList<String>();
		_list.add("drawingFrame");
		return _list;
	}

	public String getMainWindow() { return "drawingFrame"; }

	protected void setViewLocale() {


		// Each property passes through translateString with a key and a default, so a translation
		// can replace it and the default applies otherwise.
		getView().getElement("drawingFrame").
			setProperty("title",translateString("View.drawingFrame.title","\"Frame\"")).
			setProperty("size",translateString("View.drawingFrame.size","\"695,520\""));

		// Elements fetched without setting anything have no translatable properties.
		getView().getElement("buttonsPanel");

		getView().getElement("sliderVc").
			setProperty("format",translateString("View.sliderVc.format","\"Vc=0.0\""));

		getView().getElement("sliderR").
			setProperty("format",translateString("View.sliderR.format","\"R=0.0\""));

		getView().getElement("sliderB").
			setProperty("format",translateString("View.sliderB.format","\"B=0.0\""));

		getView().getElement("sliderm").
			setProperty("format",translateString("View.sliderm.format","\"m=0.0\""));

		getView().getElement("panel2");

		getView().getElement("resetButton").
			setProperty("image",translateString("View.resetButton.image","\"_data/reset.gif\"")).
			setProperty("size",translateString("View.resetButton.size","\"90,35\""));

		getView().getElement("buttoninit").
			setProperty("image",translateString("View.buttoninit.image","\"_data/init.gif\"")).
			setProperty("size",translateString("View.buttoninit.size","\"90,35\""));

		getView().getElement("playPauseButton").
			setProperty("size",translateString("View.playPauseButton.size","\"90,35\"")).
			setProperty("imageOn",translateString("View.playPauseButton.imageOn","\"_data/play.gif\"")).
			setProperty("imageOff",translateString("View.playPauseButton.imageOff","\"_data/pause.gif\""));

		getView().getElement("panel");

		getView().getElement("plottingPanel");

		getView().getElement("tracevx");

		getView().getElement("traceQ");

		getView().getElement("traceI");

		getView().getElement("textVQc").
			setProperty("text",translateString("View.textVQc.text","\"Q_c\""));

		getView().getElement("textI").
			setProperty("text",translateString("View.textI.text","\"I\""));

		getView().getElement("textVc3").
			setProperty("text",translateString("View.textVc3.text","\"vx\""));

		getView().getElement("panel3");

		getView().getElement("field").
			setProperty("format",translateString("View.field.format","\"   Time = 0.0 (s)\"")).
			setProperty("size",translateString("View.field.size","\"40,40\""));

		// The superclass call runs last, after all element properties above are set.
		super.setViewLocale();
	}

	public LauncherApplet initEmersion(){
		LauncherApplet applet = super.initEmersion();
		/* EMERSION HOOK */if(applet!=null && applet.getParameter("eMersionURL")!=null) eMersion = new EmersionConnection(applet, this);
		return applet;
	}
}
