/*
 * Turns a twelve-row form into a heat-transfer table whose units switch between Watt and kcal/h.
 * In each row three factors multiply into a total, a chosen deduction is subtracted from it to
 * give a net value, and that net value times two more row inputs gives the row result. Chains of
 * text-change listeners carry each edit forward: row inputs recompute their row, every row result
 * re-sums all twelve into areaInput, and that sum with three percentage fields feeds totalFactor,
 * areaOutput, increaseValue and totalSum. Popup menus set each row's codes and deductions, and
 * button handlers open helper activities, pass summed areas to Sizinti, or fill static fields of
 * Pdf_yarat_isi before starting it. Every number lives only as TextView text: it is written
 * through DecimalFormat and read back with commas turned into dots.
 */
package com.bratelix.onur.Asistanim.ProjeHesaplari;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.asistan.AsistanPro.R;
import com.obtatro.activities.TabLayoutActivityKatsayilar;
import com.obtatro.birimcevirici.BirimCevirici;
import com.obtatro.projehesaplari.Katsec;
import com.obtatro.projehesaplari.Klavuz;
import com.obtatro.projehesaplari.Pdf_yarat_isi;
import com.obtatro.projehesaplari.ProjeHesaplar;
import com.obtatro.projehesaplari.Yonsec;

import app.attrs.ActivityThemeHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Keeps every widget in its own field. Methods gather those fields into local arrays so rows can
 * be handled by index 0 to 11, and index i of each array always belongs to the same row.
 */
public class IsilHesaplar extends AppCompatActivity {
	
	/**
	 * The four shared fields dsInput, isInput, umsInput and amsInput feed the per-row difference
	 * as an absolute value. Most rows use is minus ds, TavanK rows use is minus ums, and DosemeK
	 * rows use is minus ams.
	 */
	private EditText dsInput, isInput, umsInput, amsInput, kFactorInput1, kFactorInput2, kFactorInput3,
			kFactorInput4, kFactorInput5, kFactorInput6, kFactorInput7, kFactorInput8, kFactorInput9, kFactorInput10, kFactorInput11, kFactorInput12;
	private EditText gFactorInput1, gFactorInput2, gFactorInput3, gFactorInput4, gFactorInput5, gFactorInput6, gFactorInput7, gFactorInput8, gFactorInput9, gFactorInput10, gFactorInput11, gFactorInput12;
	private EditText yFactorInput1, yFactorInput2, yFactorInput3, yFactorInput4, yFactorInput5, yFactorInput6, yFactorInput7, yFactorInput8, yFactorInput9, yFactorInput10, yFactorInput11, yFactorInput12;
	private EditText areaInput1, areaInput2, areaInput3, areaInput4, areaInput5, areaInput6, areaInput7, areaInput8, areaInput9, areaInput10, areaInput11, areaInput12;
	private EditText igInput1, igInput2, igInput3, igInput4, igInput5, igInput6, igInput7, igInput8, igInput9, igInput10, igInput11, igInput12;
	private EditText differenceInput1, differenceInput2, differenceInput3, differenceInput4, differenceInput5, differenceInput6, differenceInput7, differenceInput8, differenceInput9, differenceInput10, differenceInput11, differenceInput12;
	/**
	 * unitLabel4 is declared static below. cevir_watt reads it as the current unit and rewrites
	 * unitLabel1 to unitLabel8 from it.
	 */
	private TextView unitLabel1, unitLabel2, unitLabel3, unitLabel5, unitLabel6, unitLabel7, unitLabel8;
	/**
	 * Section labels hold the code string that sec writes from a menu choice. The difference
	 * watchers and Sizinti compare this text against the label strings below to decide how a row
	 * is treated.
	 */
	private TextView sectionLabel1, sectionLabel2, sectionLabel3, sectionLabel4, sectionLabel5, sectionLabel6, sectionLabel7, sectionLabel8, sectionLabel9, sectionLabel10, sectionLabel11, sectionLabel12;
	private TextView sectionCodeLabel1, sectionCodeLabel2, sectionCodeLabel3, sectionCodeLabel4, sectionCodeLabel5, sectionCodeLabel6, sectionCodeLabel7, sectionCodeLabel8, sectionCodeLabel9, sectionCodeLabel10, sectionCodeLabel11, sectionCodeLabel12;
	/**
	 * Per-row outputs: totalLabels hold g × y × a, leftoverLabels the deduction chosen in sec3,
	 * gainLabels the total minus that deduction, and ratioLabels gain × ig × difference.
	 */
	private TextView totalLabel1, totalLabel2, totalLabel3, totalLabel4, totalLabel5, totalLabel6, totalLabel7, totalLabel8, totalLabel9, totalLabel10, totalLabel11, totalLabel12;
	private TextView leftoverLabel1, leftoverLabel2, leftoverLabel3, leftoverLabel4, leftoverLabel5, leftoverLabel6, leftoverLabel7, leftoverLabel8, leftoverLabel9, leftoverLabel10, leftoverLabel11, leftoverLabel12;
	private TextView gainLabel1, gainLabel2, gainLabel3, gainLabel4, gainLabel5, gainLabel6, gainLabel7, gainLabel8, gainLabel9, gainLabel10, gainLabel11, gainLabel12;
	private TextView ratioLabel1, ratioLabel2, ratioLabel3, ratioLabel4, ratioLabel5, ratioLabel6, ratioLabel7, ratioLabel8, ratioLabel9, ratioLabel10, ratioLabel11, ratioLabel12;
	/**
	 * areaInput receives the sum of the twelve ratio labels. areaOutput and increaseValue receive
	 * that sum times totalFactor, and totalSum receives temperatureFactor plus increaseValue.
	 */
	private TextView areaInput, increaseValue, totalSum, areaOutput, totalFactor;
	/**
	 * Starts at 0, so the first back press can never fall inside the 2000 ms window checked in
	 * onBackPressed.
	 */
	private long lastBackPressTime;
	final Context context = this;
	/**
	 * Loaded from string resources in onCreate. sec and sec2 compare these strings with equals
	 * against menu item titles, so each one must match its title in popup_sec1 or popup_sec2
	 * exactly, or that choice does nothing.
	 */
	public String labelTp,labelCp,labelBk,labelDk,labelBdd,labelKdd,labelTavanK,labelDosemeK,labelKdK,labelIkK,labelIdK,labelCcp,directionGuney,directionGbati,directionBati,directionKbati,directionKuzey,directionKdogu,directionDoguK,directionGdoguK,directionDogu,directionGdogu, labelBitisikDd,selectText,labelTekPencere,labelCiftP,labelCiftCp,labelDisK,labelIcK,labelBalkonK,labelKomsuD,labelDisD,labelIcD,labelTavan,labelDoseme,directionGuneyK,directionGbatiK,directionBatiK,directionKbatiK,directionKuzeyK,okLabel;
	/**
	 * Static, so each new instance's onCreate replaces them, and they can be reached without
	 * holding this activity.
	 */
	public static TextView combinedValue,coefficientValue,orientationValue,temperatureFactor,unitLabel4;
	/**
	 * Sizinti clears and rebuilds the five area totals on every call. It copies rowValue1 to
	 * rowValue12 into a local array, so its assignments change only that array and not these
	 * fields.
	 */
	public static double totalCcpArea,totalCpArea,totalTpArea,totalDkArea,totalBkArea,rowValue1,rowValue2,rowValue3,rowValue4,rowValue5,rowValue6,rowValue7,rowValue8,rowValue9,rowValue10,rowValue11,rowValue12;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById call below, which would otherwise
		// return null.
		setContentView(R.layout.isikaybi);
		ActivityThemeHelper.apply(this,R.layout.isikaybi);

		// okLabel must be read before the row loop, which uses it as the IME action label of every
		// input.
		okLabel = getString(R.string.tamam);
		// Many checks treat a label whose text equals selectText as "nothing chosen yet" and skip
		// parsing it.
		selectText =  getString(R.string.sec);
		
		// Codes that sec writes into a section label. The watchers, sec3, Sizinti and the PDF
		// export all test rows by these values.
		labelKdd = getString(R.string.k_dd);
		labelTp = getString(R.string.tp);
		labelCcp = getString(R.string.ccp);
		labelCp = getString(R.string.cp);
		labelBk = getString(R.string.bk);
		labelBdd = getString(R.string.bdd);
		labelDk = getString(R.string.dk);
		labelTavanK = getString(R.string.tavan_k);
		labelDosemeK = getString(R.string.döseme_k);
		labelIkK = getString(R.string.ik_k);
		labelIdK = getString(R.string.id_k);
		// Titles of popup_sec1 items. sec maps each one to the code at the same position in its
		// second list.
		labelTekPencere = getString(R.string.tek_pencere);
		labelCiftP = getString(R.string.cift_p);
		labelCiftCp = getString(R.string.cift_cp);
		labelDisK = getString(R.string.dis_k);
		labelIcK = getString(R.string.ic_k);
		labelBalkonK = getString(R.string.balkon_k);
		labelBitisikDd = getString(R.string.bitisik_dd);
		labelKomsuD = getString(R.string.komsu_d);
		labelDisD = getString(R.string.dis_d);
		labelIcD = getString(R.string.ic_d);
		labelTavan = getString(R.string.tavan);
		labelDoseme = getString(R.string.doseme);
		// Titles of popup_sec2 items. sec2 maps each one to the K string at the same position.
		directionGuney = getString(R.string.guney);
		directionGbati = getString(R.string.gbati);
		directionBati = getString(R.string.bati);
		directionKbati = getString(R.string.kbati);
		directionKuzey = getString(R.string.kuzey);
		directionKdogu = getString(R.string.kdogu);
		directionDogu = getString(R.string.dogu);
		directionGdogu = getString(R.string.gdogu);
		// Code strings that sec2 writes into sectionCodeLabels. labelKdK sits at position five of
		// that list, between directionKuzeyK and directionDoguK.
		directionGuneyK = getString(R.string.guney_k);
		directionGbatiK = getString(R.string.gbati_k);
		directionBatiK = getString(R.string.bati_k);
		directionKbatiK = getString(R.string.kbati_k);
		directionKuzeyK = getString(R.string.kuzey_k);
		labelKdK = getString(R.string.kd_k);
		directionDoguK = getString(R.string.dogu_k);
		directionGdoguK = getString(R.string.gdogu_k);
		
		// These eight labels show the current units and are swapped together by cevir_watt.
		unitLabel1 = findViewById(R.id.bbirim1);
		unitLabel2 = findViewById(R.id.bbirim2);
		unitLabel3 = findViewById(R.id.bbirim3);
		unitLabel4 = findViewById(R.id.bbirim4);
		unitLabel5 = findViewById(R.id.bbirim5);
		unitLabel6 = findViewById(R.id.bbirim6);
		unitLabel7 = findViewById(R.id.bbirim7);
		unitLabel8 = findViewById(R.id.bbirim8);
		
		// Each button gets a click listener at the end of onCreate.
		Button symbolButton = findViewById(R.id.sembol);
		Button technicalButton = findViewById(R.id.teknik);
		Button temperatureButton = findViewById(R.id.sicaklik);
		Button coefficientButton = findViewById(R.id.katsayilar);
		Button increaseButton = findViewById(R.id.artirimlar);
		
		// Typed by the user. Each one has twelve text watchers attached, one per row, by the loop
		// below.
		dsInput = findViewById(R.id.ds);
		isInput = findViewById(R.id.is);
		umsInput = findViewById(R.id.ums);
		amsInput = findViewById(R.id.ams);
		
		sectionLabel1 = findViewById(R.id.sec1);
		sectionLabel2= findViewById(R.id.sec2);
		sectionLabel3 = findViewById(R.id.sec3);
		sectionLabel4 = findViewById(R.id.sec4);
		sectionLabel5 = findViewById(R.id.sec5);
		sectionLabel6 = findViewById(R.id.sec6);
		sectionLabel7 = findViewById(R.id.sec7);
		sectionLabel8 = findViewById(R.id.sec8);
		sectionLabel9 = findViewById(R.id.sec9);
		sectionLabel10 = findViewById(R.id.sec10);
		sectionLabel11 = findViewById(R.id.sec11);
		sectionLabel12 = findViewById(R.id.sec12);
		
		// sec2 writes direction codes here. They are shown in the PDF export and take no part in
		// any calculation.
		sectionCodeLabel1 = findViewById(R.id.secc1);
		sectionCodeLabel2 = findViewById(R.id.secc2);
		sectionCodeLabel3 = findViewById(R.id.secc3);
		sectionCodeLabel4 = findViewById(R.id.secc4);
		sectionCodeLabel5 = findViewById(R.id.secc5);
		sectionCodeLabel6 = findViewById(R.id.secc6);
		sectionCodeLabel7 = findViewById(R.id.secc7);
		sectionCodeLabel8 = findViewById(R.id.secc8);
		sectionCodeLabel9 = findViewById(R.id.secc9);
		sectionCodeLabel10 = findViewById(R.id.secc10);
		sectionCodeLabel11 = findViewById(R.id.secc11);
		sectionCodeLabel12 = findViewById(R.id.secc12);
		
		totalLabel1 = findViewById(R.id.topa1);
		totalLabel2 = findViewById(R.id.topa2);
		totalLabel3 = findViewById(R.id.topa3);
		totalLabel4 = findViewById(R.id.topa4);
		totalLabel5 = findViewById(R.id.topa5);
		totalLabel6 = findViewById(R.id.topa6);
		totalLabel7 = findViewById(R.id.topa7);
		totalLabel8 = findViewById(R.id.topa8);
		totalLabel9 = findViewById(R.id.topa9);
		totalLabel10 = findViewById(R.id.topa10);
		totalLabel11 = findViewById(R.id.topa11);
		totalLabel12 = findViewById(R.id.topa12);
		
		// Holds "", "↘", selectText, or a number chosen in sec3. The product watchers branch on
		// which of these it holds.
		leftoverLabel1 = findViewById(R.id.cikana1);
		leftoverLabel2 = findViewById(R.id.cikana2);
		leftoverLabel3 = findViewById(R.id.cikana3);
		leftoverLabel4 = findViewById(R.id.cikana4);
		leftoverLabel5 = findViewById(R.id.cikana5);
		leftoverLabel6 = findViewById(R.id.cikana6);
		leftoverLabel7 = findViewById(R.id.cikana7);
		leftoverLabel8 = findViewById(R.id.cikana8);
		leftoverLabel9 = findViewById(R.id.cikana9);
		leftoverLabel10 = findViewById(R.id.cikana10);
		leftoverLabel11 = findViewById(R.id.cikana11);
		leftoverLabel12 = findViewById(R.id.cikana12);
		
		gainLabel1 = findViewById(R.id.girena1);
		gainLabel2 = findViewById(R.id.girena2);
		gainLabel3 = findViewById(R.id.girena3);
		gainLabel4 = findViewById(R.id.girena4);
		gainLabel5 = findViewById(R.id.girena5);
		gainLabel6 = findViewById(R.id.girena6);
		gainLabel7 = findViewById(R.id.girena7);
		gainLabel8 = findViewById(R.id.girena8);
		gainLabel9 = findViewById(R.id.girena9);
		gainLabel10 = findViewById(R.id.girena10);
		gainLabel11 = findViewById(R.id.girena11);
		gainLabel12 = findViewById(R.id.girena12);
		
		// Written by the ds, is, ums and ams watchers as whole numbers with the "0" pattern. The
		// user can also type here once sec enables the row.
		differenceInput1 = findViewById(R.id.sfark1);
		differenceInput2 = findViewById(R.id.sfark2);
		differenceInput3 = findViewById(R.id.sfark3);
		differenceInput4 = findViewById(R.id.sfark4);
		differenceInput5 = findViewById(R.id.sfark5);
		differenceInput6 = findViewById(R.id.sfark6);
		differenceInput7 = findViewById(R.id.sfark7);
		differenceInput8 = findViewById(R.id.sfark8);
		differenceInput9 = findViewById(R.id.sfark9);
		differenceInput10 = findViewById(R.id.sfark10);
		differenceInput11 = findViewById(R.id.sfark11);
		differenceInput12 = findViewById(R.id.sfark12);
		
		// Each row's result. A watcher on every one of them re-sums all twelve into areaInput.
		ratioLabel1 = findViewById(R.id.aikayip1);
		ratioLabel2= findViewById(R.id.aikayip2);
		ratioLabel3 = findViewById(R.id.aikayip3);
		ratioLabel4 = findViewById(R.id.aikayip4);
		ratioLabel5 = findViewById(R.id.aikayip5);
		ratioLabel6 = findViewById(R.id.aikayip6);
		ratioLabel7 = findViewById(R.id.aikayip7);
		ratioLabel8 = findViewById(R.id.aikayip8);
		ratioLabel9 = findViewById(R.id.aikayip9);
		ratioLabel10 = findViewById(R.id.aikayip10);
		ratioLabel11 = findViewById(R.id.aikayip11);
		ratioLabel12 = findViewById(R.id.aikayip12);
		
		combinedValue = findViewById(R.id.birlesik);
		orientationValue = findViewById(R.id.a_yon);
		// totalFactor holds (coefficient + orientation + combined) / 100 + 1, as computed by the
		// three percentage watchers.
		totalFactor = findViewById(R.id.topart);
		areaOutput = findViewById(R.id.aik);
		areaInput = findViewById(R.id.aik2);
		increaseValue = findViewById(R.id.art);
		temperatureFactor = findViewById(R.id.sk);
		totalSum= findViewById(R.id.topik);
		coefficientValue = findViewById(R.id.ky_tv);
		
		// The k inputs have no watcher. sec only enables or disables them, and their text reaches
		// the PDF export.
		kFactorInput1 = findViewById(R.id.k1);
		kFactorInput2= findViewById(R.id.k2);
		kFactorInput3 = findViewById(R.id.k3);
		kFactorInput4 = findViewById(R.id.k4);
		kFactorInput5 = findViewById(R.id.k5);
		kFactorInput6 = findViewById(R.id.k6);
		kFactorInput7 = findViewById(R.id.k7);
		kFactorInput8 = findViewById(R.id.k8);
		kFactorInput9 = findViewById(R.id.k9);
		kFactorInput10 = findViewById(R.id.k10);
		kFactorInput11 = findViewById(R.id.k11);
		kFactorInput12= findViewById(R.id.k12);
		
		gFactorInput1 = findViewById(R.id.g1);
		gFactorInput2= findViewById(R.id.g2);
		gFactorInput3 = findViewById(R.id.g3);
		gFactorInput4 = findViewById(R.id.g4);
		gFactorInput5 = findViewById(R.id.g5);
		gFactorInput6 = findViewById(R.id.g6);
		gFactorInput7 = findViewById(R.id.g7);
		gFactorInput8 = findViewById(R.id.g8);
		gFactorInput9 = findViewById(R.id.g9);
		gFactorInput10 = findViewById(R.id.g10);
		gFactorInput11 = findViewById(R.id.g11);
		gFactorInput12 = findViewById(R.id.g12);
		
		yFactorInput1 = findViewById(R.id.y1);
		yFactorInput2 = findViewById(R.id.y2);
		yFactorInput3 = findViewById(R.id.y3);
		yFactorInput4 = findViewById(R.id.y4);
		yFactorInput5 = findViewById(R.id.y5);
		yFactorInput6 = findViewById(R.id.y6);
		yFactorInput7 = findViewById(R.id.y7);
		yFactorInput8 = findViewById(R.id.y8);
		yFactorInput9 = findViewById(R.id.y9);
		yFactorInput10 = findViewById(R.id.y10);
		yFactorInput11 = findViewById(R.id.y11);
		yFactorInput12 = findViewById(R.id.y12);
		
		areaInput1 = findViewById(R.id.a1);
		areaInput2 = findViewById(R.id.a2);
		areaInput3 = findViewById(R.id.a3);
		areaInput4 = findViewById(R.id.a4);
		areaInput5 = findViewById(R.id.a5);
		areaInput6 = findViewById(R.id.a6);
		areaInput7 = findViewById(R.id.a7);
		areaInput8 = findViewById(R.id.a8);
		areaInput9 = findViewById(R.id.a9);
		areaInput10 = findViewById(R.id.a10);
		areaInput11 = findViewById(R.id.a11);
		areaInput12 = findViewById(R.id.a12);
		
		igInput1 = findViewById(R.id.ig1);
		igInput2 = findViewById(R.id.ig2);
		igInput3 = findViewById(R.id.ig3);
		igInput4 = findViewById(R.id.ig4);
		igInput5 = findViewById(R.id.ig5);
		igInput6 = findViewById(R.id.ig6);
		igInput7 = findViewById(R.id.ig7);
		igInput8 = findViewById(R.id.ig8);
		igInput9 = findViewById(R.id.ig9);
		igInput10 = findViewById(R.id.ig10);
		igInput11 = findViewById(R.id.ig11);
		igInput12 = findViewById(R.id.ig12);
		// The arrays are final locals, so the anonymous watchers in the loop can read them. All of
		// them must list the rows in the same order, because a shared index is the only link
		// between a row's widgets.
		EditText[] gInputs = {gFactorInput1, gFactorInput2, gFactorInput3, gFactorInput4, gFactorInput5, gFactorInput6, gFactorInput7, gFactorInput8, gFactorInput9, gFactorInput10, gFactorInput11, gFactorInput12};
		EditText[] yInputs = {yFactorInput1, yFactorInput2, yFactorInput3, yFactorInput4, yFactorInput5, yFactorInput6, yFactorInput7, yFactorInput8, yFactorInput9, yFactorInput10, yFactorInput11, yFactorInput12};
		TextView[] totalLabels = {totalLabel1, totalLabel2, totalLabel3, totalLabel4, totalLabel5, totalLabel6, totalLabel7, totalLabel8, totalLabel9, totalLabel10, totalLabel11, totalLabel12};
		EditText[] differenceInputs = {differenceInput1, differenceInput2, differenceInput3, differenceInput4, differenceInput5, differenceInput6, differenceInput7, differenceInput8, differenceInput9, differenceInput10, differenceInput11, differenceInput12};
		TextView[] sectionLabels = {sectionLabel1, sectionLabel2, sectionLabel3, sectionLabel4, sectionLabel5, sectionLabel6, sectionLabel7, sectionLabel8, sectionLabel9, sectionLabel10, sectionLabel11, sectionLabel12};
		EditText[] kInputs = {kFactorInput1, kFactorInput2, kFactorInput3, kFactorInput4, kFactorInput5, kFactorInput6, kFactorInput7, kFactorInput8, kFactorInput9, kFactorInput10, kFactorInput11, kFactorInput12};
		EditText[] aInputs = {areaInput1, areaInput2, areaInput3, areaInput4, areaInput5, areaInput6, areaInput7, areaInput8, areaInput9, areaInput10, areaInput11, areaInput12};
		EditText[] igInputs = {igInput1, igInput2, igInput3, igInput4, igInput5, igInput6, igInput7, igInput8, igInput9, igInput10, igInput11, igInput12};
		TextView[] leftoverLabels = {leftoverLabel1, leftoverLabel2, leftoverLabel3, leftoverLabel4, leftoverLabel5, leftoverLabel6, leftoverLabel7, leftoverLabel8, leftoverLabel9, leftoverLabel10, leftoverLabel11, leftoverLabel12};
		TextView[] gainLabels = {gainLabel1, gainLabel2, gainLabel3, gainLabel4, gainLabel5, gainLabel6, gainLabel7, gainLabel8, gainLabel9, gainLabel10, gainLabel11, gainLabel12};
		TextView[] ratioLabels = {ratioLabel1, ratioLabel2, ratioLabel3, ratioLabel4, ratioLabel5, ratioLabel6, ratioLabel7, ratioLabel8, ratioLabel9, ratioLabel10, ratioLabel11, ratioLabel12};
		
		// Sets up one row per pass. The four shared inputs receive one watcher per pass, so each
		// ends up with twelve watchers, and each watcher updates only its own row.
		for (int row = 0;row<12;row++) {
			// The loop variable changes on every pass, so this final copy is what each anonymous
			// watcher captures as its row index.
			final int count = row;
			
			// Klavye butonu enter işlevi kazandırıyoruz
			gInputs[count].setImeActionLabel(okLabel, EditorInfo.IME_ACTION_DONE);
			kInputs[count].setImeActionLabel(okLabel, EditorInfo.IME_ACTION_DONE);
			yInputs[count].setImeActionLabel(okLabel, EditorInfo.IME_ACTION_DONE);
			aInputs[count].setImeActionLabel(okLabel, EditorInfo.IME_ACTION_DONE);
			igInputs[count].setImeActionLabel(okLabel, EditorInfo.IME_ACTION_DONE);
			// The shared fields are configured on all twelve passes, which has the same effect as
			// doing it once.
			dsInput.setImeActionLabel(okLabel, EditorInfo.IME_ACTION_DONE);
			isInput.setImeActionLabel(okLabel, EditorInfo.IME_ACTION_DONE);
			umsInput.setImeActionLabel(okLabel, EditorInfo.IME_ACTION_DONE);
			amsInput.setImeActionLabel(okLabel, EditorInfo.IME_ACTION_DONE);
			differenceInputs[count].setImeActionLabel(okLabel, EditorInfo.IME_ACTION_DONE);
			
			// Widgetların çok satırlı değil tek satırlı olmasını sağlıyoruz
			gInputs[count].setSingleLine(true);
			kInputs[count].setSingleLine(true);
			yInputs[count].setSingleLine(true);
			aInputs[count].setSingleLine(true);
			igInputs[count].setSingleLine(true);
			dsInput.setSingleLine(true);
			isInput.setSingleLine(true);
			umsInput.setSingleLine(true);
			amsInput.setSingleLine(true);
			differenceInputs[count].setSingleLine(true);
			
			//Widgetların içeriğini değiştirilemez hale getirdik
			kInputs[count].setEnabled(false);
			gInputs[count].setEnabled(false);
			yInputs[count].setEnabled(false);
			aInputs[count].setEnabled(false);
			igInputs[count].setEnabled(false);
			differenceInputs[count].setEnabled(false);
			// An empty leftover is treated like "↘" by the product watchers, so gain simply
			// follows total until sec changes it.
			leftoverLabels[count].setClickable(false);
			leftoverLabels[count].setText("");
			
			// The default background marks the field as inactive. sec switches it to the active
			// background when a row is chosen.
			kInputs[count].setBackgroundResource(R.drawable.editbox_background_def);
			gInputs[count].setBackgroundResource(R.drawable.editbox_background_def);
			yInputs[count].setBackgroundResource(R.drawable.editbox_background_def);
			aInputs[count].setBackgroundResource(R.drawable.editbox_background_def);
			igInputs[count].setBackgroundResource(R.drawable.editbox_background_def);
			differenceInputs[count].setBackgroundResource(R.drawable.editbox_background_def);
			
			// Çarpım sonuçları
			gInputs[count].addTextChangedListener(new TextWatcher() {
				
				// The last parameter is named changed so that count still means the captured row.
				// Inside beforeTextChanged, its own count parameter shadows the row index.
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int changed) {
					// An empty g leaves the old total and gain on screen. Nothing is cleared when
					// a factor is erased.
					if (s.length()==0 ) {
					} else {
						// A lone "." is refused, since Double.valueOf(".") throws
						// NumberFormatException. Any other non-numeric text still reaches the
						// parse.
						if (!gInputs[count].getText().toString().equals(".") && !yInputs[count].getText().toString().equals(".") && !aInputs[count].getText().toString().equals(".")) {
							if (yInputs[count].getText().toString().length() > 0 && aInputs[count].getText().toString().length() > 0) {
								// Example: g 1.2, y 2, a 10 gives 24, shown as "24,00" or "24.00".
								// DecimalFormat follows the default locale, which is why later
								// readers replace "," with ".".
								double fieldProduct = (Double.valueOf(gInputs[count].getText().toString())) * (Double.valueOf(yInputs[count].getText().toString())) * (Double.valueOf(aInputs[count].getText().toString()));
								NumberFormat decimalFormat = new DecimalFormat("0.00");
								totalLabels[count].setText(decimalFormat.format(fieldProduct));
								
									// When the leftover holds a chosen number, gain becomes total
									// minus leftover, for example 24 − 4.5 = 19.5, shown as
									// "19,50". Setting gain fires its watcher, which recomputes
									// this row's result.
									if (! leftoverLabels[count].getText().toString().equals(selectText) && ! leftoverLabels[count].getText().toString().equals("") &&  !leftoverLabels[count].getText().toString().equals("↘")) {
										double fieldDifference = (Double.valueOf(fieldProduct))-(Double.valueOf( leftoverLabels[count].getText().toString().replace(",", ".")));
										gainLabels[count].setText(decimalFormat.format(fieldDifference));
									}
								// With "↘" or an empty leftover, gain equals the total. When the
								// leftover shows selectText, gain is left untouched.
								if ( leftoverLabels[count].getText().toString().equals("↘") ||  leftoverLabels[count].getText().toString().equals("")) {
									gainLabels[count].setText(decimalFormat.format(fieldProduct));
								}
							}
						}
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			
			// Çarpım sonuçları
			yInputs[count].addTextChangedListener(new TextWatcher() {
				
				// Mirrors the g watcher. Here y is the field being edited, so the guard checks g
				// and a for content.
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int changed) {
					if (s.length()==0 ) {
					} else {
						if (!gInputs[count].getText().toString().equals(".") && !yInputs[count].getText().toString().equals(".") && !aInputs[count].getText().toString().equals(".")) {
							if (gInputs[count].getText().toString().length() > 0 && aInputs[count].getText().toString().length() > 0) {
								double fieldProduct = (Double.valueOf(gInputs[count].getText().toString())) * (Double.valueOf(yInputs[count].getText().toString())) * (Double.valueOf(aInputs[count].getText().toString()));
								NumberFormat decimalFormat = new DecimalFormat("0.00");
								totalLabels[count].setText(decimalFormat.format(fieldProduct));
								
									if (! leftoverLabels[count].getText().toString().equals(selectText) && ! leftoverLabels[count].getText().toString().equals("") &&  !leftoverLabels[count].getText().toString().equals("↘")) {
										double fieldDifference = (Double.valueOf(fieldProduct))-(Double.valueOf( leftoverLabels[count].getText().toString().replace(",", ".")));
										gainLabels[count].setText(decimalFormat.format(fieldDifference));
								}
								if ( leftoverLabels[count].getText().toString().equals("↘") ||  leftoverLabels[count].getText().toString().equals("")) {
									gainLabels[count].setText(decimalFormat.format(fieldProduct));
								}
							}
						}
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			
			// Çarpım sonuçları
			aInputs[count].addTextChangedListener(new TextWatcher() {
				
				// Mirrors the g watcher with a as the field being edited. Any of the three factors
				// can complete the product, whichever is typed last.
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int changed) {
					if (s.length()==0 ) {
					} else {
						if (!gInputs[count].getText().toString().equals(".") && !yInputs[count].getText().toString().equals(".") && !aInputs[count].getText().toString().equals(".")) {
							if (gInputs[count].getText().toString().length() > 0 && yInputs[count].getText().toString().length() > 0) {
								double fieldProduct = (Double.valueOf(gInputs[count].getText().toString())) * (Double.valueOf(yInputs[count].getText().toString())) * (Double.valueOf(aInputs[count].getText().toString()));
								NumberFormat decimalFormat = new DecimalFormat("0.00");
								totalLabels[count].setText(decimalFormat.format(fieldProduct));
								
									if (! leftoverLabels[count].getText().toString().equals(selectText) && ! leftoverLabels[count].getText().toString().equals("") &&  !leftoverLabels[count].getText().toString().equals("↘")) {
										double fieldDifference = (Double.valueOf(fieldProduct))-(Double.valueOf( leftoverLabels[count].getText().toString().replace(",", ".")));
										gainLabels[count].setText(decimalFormat.format(fieldDifference));
									}
								if ( leftoverLabels[count].getText().toString().equals("↘") ||  leftoverLabels[count].getText().toString().equals("")) {
									gainLabels[count].setText(decimalFormat.format(fieldProduct));
								}
							}
						}
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			
			// dsinput
			dsInput.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int changed) {
					// Registered once per row on the shared ds field, so a single keystroke runs
					// twelve of these, one for each row.
					if (s.length()==0 ) {
					} else {
						// Negative entries are allowed, so the partial forms "-" and "-." are
						// refused as well as ".", because none of them parses as a double.
						if (!dsInput.getText().toString().equals(".") && !isInput.getText().toString().equals(".") && !dsInput.getText().toString().equals("-.") && !isInput.getText().toString().equals("-.") && !dsInput.getText().toString().equals("-") && !isInput.getText().toString().equals("-")) {
							if (isInput.getText().toString().length() > 0) {
								// Only rows coded Kdd, Tp, Ccp, Cp, Dk, Bk or Bdd take their
								// difference from ds, the same list as the isInput watcher's.
								if (sectionLabels[count].getText().equals(labelKdd) ||  sectionLabels[count].getText().equals(labelTp) || sectionLabels[count].getText().equals(labelCcp) || sectionLabels[count].getText().equals(labelCp) || sectionLabels[count].getText().equals(labelDk) || sectionLabels[count].getText().equals(labelBk) || sectionLabels[count].getText().equals(labelBdd) ) {
									double fieldValue = Double.valueOf(dsInput.getText().toString());
									// Absolute difference, for example is 20 and ds −5 gives 25,
									// shown "25". The "0" pattern rounds half-even, so 22.5 shows
									// as "22".
									double fieldDifference = (Double.valueOf(isInput.getText().toString()) - fieldValue);
									if (fieldDifference < 0) fieldDifference = -fieldDifference;
									NumberFormat decimalFormat = new DecimalFormat("0");
									// Writing the difference fires that row's difference watcher,
									// which recomputes the row result and, through it, the grand
									// totals.
									differenceInputs[count].setText(decimalFormat.format(fieldDifference));
								}
							}
						}
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			
			// isinput
			isInput.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int changed) {
					if (s.length()==0 ) {
					} else {
						// The guard checks only ds and is, although this watcher also reads ums
						// and ams below.
						if (!dsInput.getText().toString().equals(".") && !isInput.getText().toString().equals(".") && !dsInput.getText().toString().equals("-.") && !isInput.getText().toString().equals("-.") && !dsInput.getText().toString().equals("-") && !isInput.getText().toString().equals("-")) {
							// isInput alone drives all three kinds of difference. Each kind needs
							// its partner field to be non-empty.
							if (dsInput.getText().toString().length() > 0) {
								if (sectionLabels[count].getText().equals(labelKdd) ||  sectionLabels[count].getText().equals(labelTp) || sectionLabels[count].getText().equals(labelCcp) || sectionLabels[count].getText().equals(labelCp) || sectionLabels[count].getText().equals(labelDk) || sectionLabels[count].getText().equals(labelBk) || sectionLabels[count].getText().equals(labelBdd) ) {
									double fieldValue = Double.valueOf(dsInput.getText().toString());
									double fieldDifference = (Double.valueOf(isInput.getText().toString()) - fieldValue);
									if (fieldDifference < 0) fieldDifference = -fieldDifference;
									NumberFormat decimalFormat = new DecimalFormat("0");
									differenceInputs[count].setText(decimalFormat.format(fieldDifference));
								}
							}
							// TavanK rows take is minus ums instead of is minus ds.
							if (umsInput.getText().toString().length() > 0) {
								if (sectionLabels[count].getText().equals(labelTavanK)) {
									double columnValue5 = Double.valueOf(umsInput.getText().toString());
									double columnDifference = (Double.valueOf(isInput.getText().toString()) - columnValue5);
									if (columnDifference < 0) columnDifference = -columnDifference;
									NumberFormat numberFormat1 = new DecimalFormat("0");
									differenceInputs[count].setText(numberFormat1.format(columnDifference));
								}
							}
							// DosemeK rows take is minus ams.
							if (amsInput.getText().toString().length() > 0) {
								if(sectionLabels[count].getText().equals(labelDosemeK)) {
									double columnValue5 = Double.valueOf(amsInput.getText().toString());
									double columnDifference = (Double.valueOf(isInput.getText().toString()) - columnValue5);
									if (columnDifference < 0) columnDifference = -columnDifference;
									NumberFormat numberFormat1 = new DecimalFormat("0");
									differenceInputs[count].setText(numberFormat1.format(columnDifference));
								}
							}
						}
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			
			// umsinput
			umsInput.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int changed) {
					if (s.length()==0 ) {
					} else {
						// The guard checks both ums and ams, even though this watcher reads only
						// ums.
						if (!umsInput.getText().toString().equals(".") && !amsInput.getText().toString().equals(".") && !amsInput.getText().toString().equals("-.") && !umsInput.getText().toString().equals("-.") && !amsInput.getText().toString().equals("-") && !umsInput.getText().toString().equals("-")) {
							// Without is there is nothing to subtract from, so the TavanK
							// difference waits until is is filled.
							if (isInput.getText().toString().length() > 0) {
								if (sectionLabels[count].getText().equals(labelTavanK)) {
										double columnValue5 = Double.valueOf(umsInput.getText().toString());
										double columnDifference = (Double.valueOf(isInput.getText().toString()) - columnValue5);
										if (columnDifference < 0) columnDifference = -columnDifference;
										NumberFormat numberFormat1 = new DecimalFormat ("0");
										differenceInputs[count].setText(numberFormat1.format(columnDifference));
									}
								}
							}
						}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			
			// amsinput
			amsInput.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int changed) {
					if (s.length()==0 ) {
					} else {
						if (!umsInput.getText().toString().equals(".") && !amsInput.getText().toString().equals(".") && !amsInput.getText().toString().equals("-.") && !umsInput.getText().toString().equals("-.") && !amsInput.getText().toString().equals("-") && !umsInput.getText().toString().equals("-")) {
							if (isInput.getText().toString().length() > 0) {
								// Only DosemeK rows react to ams. Other rows ignore it.
								if (sectionLabels[count].getText().equals(labelDosemeK)) {
									double columnValue5 = Double.valueOf(amsInput.getText().toString());
									double columnDifference = (Double.valueOf(isInput.getText().toString()) - columnValue5);
									if (columnDifference < 0) columnDifference = -columnDifference;
									NumberFormat numberFormat1 = new DecimalFormat ("0");
									differenceInputs[count].setText(numberFormat1.format(columnDifference));
								}
							}
						}
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			
			// ıginput
			igInputs[count].addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int changed) {
					if (s.length()==0 ) {
					} else {
						// Row result = gain × ig × difference. Gain may carry a comma from
						// DecimalFormat, so it is converted to a dot before parsing.
						if (!igInputs[count].getText().toString().equals(".") && !differenceInputs[count].getText().toString().equals(".")) {
							if (differenceInputs[count].getText().toString().length() > 0 && gainLabels[count].getText().toString().length() > 0) {
								// Example: gain 19.5, ig 1.5, difference 25 gives 731.25, shown
								// "731,25".
								double fieldProduct = (Double.valueOf( gainLabels[count].getText().toString().replace(",", "."))) * (Double.valueOf(igInputs[count].getText().toString()))*(Double.valueOf(differenceInputs[count].getText().toString()));
								NumberFormat decimalFormat = new DecimalFormat("0.00");
								ratioLabels[count].setText(decimalFormat.format(fieldProduct));
							}
						}
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			
			// difference
			differenceInputs[count].addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int changed) {
					if (s.length()==0 ) {
					} else {
						// The difference field may be typed by hand, so "-" is refused too. Both
						// of these checks look only at difference and ig, not at gain.
						if (!differenceInputs[count].getText().toString().equals(".") && !differenceInputs[count].getText().toString().equals("-") && !igInputs[count].getText().toString().equals(".")) {
							// Needs ig and gain. The difference itself is non-empty because of the
							// length check above.
							if (igInputs[count].getText().toString().length() > 0 && gainLabels[count].getText().toString().length() > 0) {
								double fieldProduct = (Double.valueOf( gainLabels[count].getText().toString().replace(",", "."))) * (Double.valueOf(igInputs[count].getText().toString()))*(Double.valueOf(differenceInputs[count].getText().toString()));
								NumberFormat decimalFormat = new DecimalFormat("0.00");
								ratioLabels[count].setText(decimalFormat.format(fieldProduct));
							}
						}
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
				
				@Override
				public void afterTextChanged(Editable s) { }
			});
			
			// girena
			gainLabels[count].addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int changed) {
					if (s.length()==0 ) {
					} else {
						// Fires whenever a product watcher or sec3 rewrites gain, so the row
						// result follows every change to the total or the deduction.
						if (!igInputs[count].getText().toString().equals(".") && !differenceInputs[count].getText().toString().equals(".")) {
							if (igInputs[count].getText().toString().length() > 0 && differenceInputs[count].getText().toString().length() > 0) {
								double fieldProduct = (Double.valueOf(gainLabels[count].getText().toString().replace(",", ".")))  * (Double.valueOf(igInputs[count].getText().toString()))*(Double.valueOf(differenceInputs[count].getText().toString()));
								NumberFormat decimalFormat = new DecimalFormat("0.00");
								ratioLabels[count].setText(decimalFormat.format(fieldProduct));
							}
						}
					}
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
			
			// Every row's result label carries this same watcher, so a change in any row re-sums
			// all twelve.
			ratioLabels[count].addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int changed) {
					NumberFormat decimalFormat = new DecimalFormat("0.00");
					// Parses every ratio label, so it needs all twelve to hold numeric text at
					// that moment, with comma decimals turned into dots.
					double ratioSum = (Double.valueOf(ratioLabels[0].getText().toString().replace(",", ".")))
							+(Double.valueOf(ratioLabels[1].getText().toString().replace(",", "."))) 
							+(Double.valueOf(ratioLabels[2].getText().toString().replace(",", "."))) 
							+(Double.valueOf(ratioLabels[3].getText().toString().replace(",", "."))) 
							+(Double.valueOf(ratioLabels[4].getText().toString().replace(",", "."))) 
							+(Double.valueOf(ratioLabels[5].getText().toString().replace(",", "."))) 
							+(Double.valueOf(ratioLabels[6].getText().toString().replace(",", "."))) 
							+(Double.valueOf(ratioLabels[7].getText().toString().replace(",", "."))) 
							+(Double.valueOf(ratioLabels[8].getText().toString().replace(",", "."))) 
							+(Double.valueOf(ratioLabels[9].getText().toString().replace(",", "."))) 
							+(Double.valueOf(ratioLabels[10].getText().toString().replace(",", "."))) 
							+(Double.valueOf(ratioLabels[11].getText().toString().replace(",", "."))) 
							;
					// Writing the sum fires the areaInput watcher, which rebuilds areaOutput,
					// increaseValue and totalSum.
					areaInput.setText(decimalFormat.format(ratioSum));
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				
				@Override
				public void afterTextChanged(Editable s) {
				}
			});
		}
		
		//IK hesabi
		combinedValue .addTextChangedListener(new TextWatcher() {
			
			
			// Example: coefficient 5, orientation 10, combined 15 gives (5 + 10 + 15) / 100 + 1 =
			// 1.30, shown "1,30".
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()==0 ) {
				} else {
					// Skips the calculation while either of the other two fields still shows the
					// selectText placeholder.
					if (!coefficientValue.getText().toString().equals(selectText) && !orientationValue.getText().toString().equals(selectText)) {
						if (coefficientValue.getText().toString().length() > 0 && orientationValue.getText().toString().length() > 0) {
							// The three values are percentages, so dividing by 100 and adding 1
							// turns them into a multiplier.
							double fieldSum = ((Double.valueOf(coefficientValue.getText().toString().replace(",", ".")))
									+(Double.valueOf(orientationValue.getText().toString().replace(",", "."))) 
									+(Double.valueOf(combinedValue.getText().toString().replace(",", "."))) 
									)/100+1;
							NumberFormat decimalFormat = new DecimalFormat("0.00");
							totalFactor.setText(decimalFormat.format(fieldSum));
						}
					}
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		// Mirrors the combinedValue watcher for an edit of the coefficient, so any of the three
		// inputs can complete the multiplier.
		coefficientValue.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()==0 ) {
				} else {
					// The guard is rearranged so that it checks the two fields not being edited
					// for the placeholder.
					if (!combinedValue.getText().toString().equals(selectText) && !orientationValue.getText().toString().equals(selectText)) {
						if (coefficientValue.getText().toString().length() > 0 && orientationValue.getText().toString().length() > 0) {
							double fieldSum = ((Double.valueOf(coefficientValue.getText().toString().replace(",", ".")))
									+(Double.valueOf(orientationValue.getText().toString().replace(",", "."))) 
									+(Double.valueOf(combinedValue.getText().toString().replace(",", "."))) 
									)/100+1;
							NumberFormat decimalFormat = new DecimalFormat("0.00");
							totalFactor.setText(decimalFormat.format(fieldSum));
						}
					}
					
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			
			@Override
			public void afterTextChanged(Editable s) { }
		});
		
		// Mirrors the other two percentage watchers for an edit of the orientation.
		orientationValue.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()==0 ) {
				} else {
					if (!coefficientValue.getText().toString().equals(selectText) && !combinedValue.getText().toString().equals(selectText)) {
						if (coefficientValue.getText().toString().length() > 0 && orientationValue.getText().toString().length() > 0) {
							double fieldSum = ((Double.valueOf(coefficientValue.getText().toString().replace(",", ".")))
									+(Double.valueOf(orientationValue.getText().toString().replace(",", "."))) 
									+(Double.valueOf(combinedValue.getText().toString().replace(",", "."))) 
									)/100+1;
							NumberFormat decimalFormat = new DecimalFormat("0.00");
							totalFactor.setText(decimalFormat.format(fieldSum));
						}
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		totalFactor .addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()==0 ) {
				} else {
						// Example: sum 731.25 × factor 1.30 = 950.625, shown "950,62" because the
						// half-even rounding keeps the even digit. areaInput must already hold
						// numeric text.
						double columnValue5 = (Double.valueOf(areaInput.getText().toString().replace(",", ".")))*(Double.valueOf(totalFactor.getText().toString().replace(",", ".")));
								NumberFormat decimalFormat = new DecimalFormat("0.00");
								areaOutput.setText(decimalFormat.format(columnValue5));
								// Writing increaseValue fires its watcher, which refreshes
								// totalSum.
								increaseValue.setText(decimalFormat.format(columnValue5));
					
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		areaInput .addTextChangedListener(new TextWatcher() {
			
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()==0 ) {
				} else {
					double columnValue5 = (Double.valueOf(areaInput.getText().toString().replace(",", ".")));
					double columnValue6 = (Double.valueOf(totalFactor.getText().toString().replace(",", ".")));
					// Uses the old increaseValue, because that field is rewritten only below.
					double columnValue7 = (Double.valueOf(temperatureFactor.getText().toString().replace(",", ".")))+(Double.valueOf(increaseValue.getText().toString().replace(",", ".")));
					double columnValue8 = (columnValue5*columnValue6);
					NumberFormat numberFormat = new DecimalFormat("0.00");
					// This totalSum is provisional. Setting increaseValue below fires that field's
					// watcher, which overwrites totalSum with the new value, so these two steps
					// must stay in this order.
					totalSum.setText(numberFormat.format(columnValue7));
								areaOutput.setText(numberFormat.format(columnValue8));
								increaseValue.setText(numberFormat.format(columnValue8));
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		temperatureFactor .addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()==0 ) {
				} else {
					double columnValue5 = (Double.valueOf(areaInput.getText().toString().replace(",", ".")));
					// Example: temperatureFactor 1200 plus increaseValue 950.62 gives 2150.62,
					// shown "2150,62".
					double columnValue7 = (Double.valueOf(temperatureFactor.getText().toString().replace(",", ".")))+(Double.valueOf(increaseValue.getText().toString().replace(",", ".")));
					NumberFormat numberFormat = new DecimalFormat("0.00");
					totalSum.setText(numberFormat.format(columnValue7));
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		increaseValue .addTextChangedListener(new TextWatcher() {
			
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s.length()==0 ) {
				} else {
					// Both temperatureFactor and areaInput are parsed here, so each must hold
					// numeric text whenever increaseValue changes.
					double columnValue5 = (Double.valueOf(areaInput.getText().toString().replace(",", ".")));
					double columnValue7 = (Double.valueOf(temperatureFactor.getText().toString().replace(",", ".")))+(Double.valueOf(increaseValue.getText().toString().replace(",", ".")));
					NumberFormat numberFormat = new DecimalFormat("0.00");
					totalSum.setText(numberFormat.format(columnValue7));
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		// Starts Klavuz with two string resources passed under KEY and KEY2. The technical and
		// increase buttons below do the same with other resources.
		symbolButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent secimposition = new Intent(IsilHesaplar.this, Klavuz.class);
				secimposition.putExtra("KEY",getString(R.string.sembol_html));
				secimposition.putExtra("KEY2", getString(R.string.semboller));
				startActivity(secimposition);
			}
		});
		technicalButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent secimposition = new Intent(IsilHesaplar.this, Klavuz.class);
				secimposition.putExtra("KEY", getString(R.string.teknik_html));
				secimposition.putExtra("KEY2", getString(R.string.teknik_bil));
				startActivity(secimposition);
			}
		});
		temperatureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Starts icdis_on without extras.
				Intent secimposition = new Intent(IsilHesaplar.this, icdis_on.class);
				startActivity(secimposition);
			}
		});
		coefficientButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent secimposition = new Intent(IsilHesaplar.this, TabLayoutActivityKatsayilar.class);
				startActivity(secimposition);
			}
		});
		increaseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent secimposition = new Intent(IsilHesaplar.this, Klavuz.class);
				secimposition.putExtra("KEY", getString(R.string.atirim_html));
				secimposition.putExtra("KEY2", getString(R.string.isil_a));
				startActivity(secimposition);
			}
		});
		
	}
	
	/**
	 * Takes a View so it fits the click-handler signature Android requires for methods named in a
	 * layout's onClick attribute. The same holds for the other public methods that take a View.
	 */
	public void Geri_isi(View view) {
		finish();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only asks the runtime for a garbage collection. The virtual machine may ignore the
		// request.
		Runtime.getRuntime().gc();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// ProjeHesaplar.progressDialog is static and may be null, so it is checked before use. A
		// dialog that is still showing is dismissed once this screen becomes visible.
		Dialog dialog = ProjeHesaplar.progressDialog;
		if (dialog != null && dialog.isShowing()) {
			ProjeHesaplar.progressDialog.dismiss(); // Dialog'u kapat
		}
	}
	
	
	@Override
	public void onBackPressed() { // back butonu ile işlem yapıyoruz
		
		// Example: a press at 10 000 ms records that time, and a second press at 11 500 ms passes
		// 12 000 > 11 500, so the activity finishes. A press after 12 000 only shows the toast
		// again.
		if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
			finish();
			return;
		}
		Toast.makeText(getBaseContext(), R.string.cikis_onay2, Toast.LENGTH_SHORT).show();
		lastBackPressTime = System.currentTimeMillis();
	}
	/**
	 * Resets the form by finishing and starting a fresh instance. Static fields, such as the area
	 * totals and the Pdf_yarat_isi values, keep their contents.
	 */
	public void temizle_isi(View view) {
		finish();
		startActivity(new Intent(IsilHesaplar.this,IsilHesaplar.class));
	}
	
	public void cevir_watt(View view) {
		
		// unitLabel4 holds the current unit. The if/else swaps all eight labels to the other unit,
		// so afterwards unitLabel4 reads either "Watt" or "kcal/h".
		if (unitLabel4.getText().equals("kcal/h")) {
			unitLabel1.setText("Watt");
			unitLabel2.setText("Watt");
			unitLabel3.setText("Watt");
			unitLabel4.setText("Watt");
			unitLabel5.setText("W/m²K");
			unitLabel6.setText("(K)");
			unitLabel7.setText("(Watt)");
			unitLabel8.setText("(Watt) ");
			
			
		} else {
			unitLabel1.setText("kcal/h");
			unitLabel2.setText("kcal/h");
			unitLabel3.setText("kcal/h");
			unitLabel4.setText("kcal/h");
			unitLabel5.setText("kcal/m²h°C");
			unitLabel6.setText("(°C)");
			unitLabel7.setText("(kcal/h)");
			unitLabel8.setText("(kcal/h)");
		}
		// The label has already been swapped at this point, so exactly one of the two conversions
		// runs. Changing to kcal/h multiplies by 0.859845227859, for example 1000 → "859,85".
		if (unitLabel4.getText().equals("kcal/h")) {
			double columnValue3 =(Double.valueOf(temperatureFactor.getText().toString().replace(",", ".")))* 0.859845227859;
			NumberFormat numberFormat = new DecimalFormat ("0.00");
			temperatureFactor.setText(numberFormat.format(columnValue3));
		}
		// Changing to Watt multiplies by 1.163, for example 859.85 → "1000,00". Two-decimal
		// rounding on each switch can make repeated toggles drift slightly.
		if (unitLabel4.getText().equals("Watt")) {
			double columnValue4 =(Double.valueOf(temperatureFactor.getText().toString().replace(",", ".")))* 1.163;
			NumberFormat numberFormat2 = new DecimalFormat ("0.00");
			temperatureFactor.setText(numberFormat2.format(columnValue4));
		}
		EditText[] igInputs = {igInput1, igInput2, igInput3, igInput4, igInput5, igInput6, igInput7, igInput8, igInput9, igInput10, igInput11, igInput12};
		// Only temperatureFactor and the ig inputs are converted. Each ig setText fires the ig
		// watcher, so row results, their sum and the totals recompute by themselves.
		for (final EditText igInput : igInputs) {
			if (unitLabel4.getText().equals("Watt") ) {
				if (igInput.getText().length() > 0) {
					double columnValue2 = 1.163*(Double.valueOf(igInput.getText().toString()));
					NumberFormat numberFormat = new DecimalFormat ("0.00");
					// The comma is turned back into a dot so the ig text stays parsable by the
					// watchers that call Double.valueOf on it directly.
					igInput.setText(numberFormat.format(columnValue2).replace(",","."));
				} }
			if (unitLabel4.getText().equals("kcal/h") ) {
				if (igInput.getText().length() > 0) {
					double columnValue2 = 0.859845227859*(Double.valueOf(igInput.getText().toString()));
					NumberFormat numberFormat = new DecimalFormat ("0.00");
					igInput.setText(numberFormat.format(columnValue2).replace(",","."));
				} }
		}
	}
	
	public void birimcevirici(View view) {
		startActivity(new Intent(IsilHesaplar.this,BirimCevirici.class));
	}
	public void Bolgesec(View view) {
		
		startActivity(new Intent(IsilHesaplar.this,Bolgesec.class));
	}
	
	public void Yonsec(View view) {
		startActivity(new Intent(IsilHesaplar.this,Yonsec.class));
	}
	
	/**
	 * Adds up the areas of rows coded Ccp, Cp, Tp, Dk or Bk into five totals and passes them to
	 * Sizinti as strings under KEY1 to KEY5.
	 */
	public void Sizinti(View view) {
		TextView[] sectionLabels = {sectionLabel1, sectionLabel2, sectionLabel3, sectionLabel4, sectionLabel5, sectionLabel6, sectionLabel7, sectionLabel8, sectionLabel9, sectionLabel10, sectionLabel11, sectionLabel12};
		EditText[] areaInputs = {areaInput1, areaInput2, areaInput3, areaInput4, areaInput5, areaInput6, areaInput7, areaInput8, areaInput9, areaInput10, areaInput11, areaInput12};
		double[] rowValues = {rowValue1, rowValue2, rowValue3, rowValue4, rowValue5, rowValue6, rowValue7, rowValue8, rowValue9, rowValue10, rowValue11, rowValue12};
		totalCcpArea = 0; totalCpArea = 0; totalTpArea = 0; totalDkArea = 0; totalBkArea = 0;
		for (int count = 0;count<12;count++) {
			// Rows with an empty area are skipped, which keeps Double.valueOf away from "". Rows
			// with other codes add nothing.
			if (areaInputs[count].getText().toString().length()>0) {
				if (sectionLabels[count].getText().toString().equals(labelCcp)) {
					rowValues[count] = Double.valueOf(areaInputs[count].getText().toString());
					// The totals are static. This method clears them first and then adds to them,
					// so nothing carries over from earlier calls or instances.
					if (rowValues[count] > 0) totalCcpArea = totalCcpArea + rowValues[count];
				}
				if (sectionLabels[count].getText().toString().equals(labelCp)) {
					rowValues[count] = Double.valueOf(areaInputs[count].getText().toString());
					// Only positive areas count. Example: two Cp rows with 2.5 and 1.5 give
					// totalCpArea 4.0, sent as "4.0".
					if (rowValues[count] > 0) totalCpArea = totalCpArea + rowValues[count];
				}
				if (sectionLabels[count].getText().toString().equals(labelTp)) {
					rowValues[count] = Double.valueOf(areaInputs[count].getText().toString());
					if (rowValues[count] > 0) totalTpArea = totalTpArea + rowValues[count];
				}
				if (sectionLabels[count].getText().toString().equals(labelDk)) {
					rowValues[count] = Double.valueOf(areaInputs[count].getText().toString());
					if (rowValues[count] > 0) totalDkArea = totalDkArea + rowValues[count];
				}
				if (sectionLabels[count].getText().toString().equals(labelBk)) {
					rowValues[count] = Double.valueOf(areaInputs[count].getText().toString());
					if (rowValues[count] > 0) totalBkArea = totalBkArea + rowValues[count];
				}
			}
		}
		Intent intent = new Intent(IsilHesaplar.this, Sizinti.class);
		// String.valueOf on a double always keeps a fraction digit, so a total of zero is sent as
		// "0.0".
		intent.putExtra("KEY1", String.valueOf(totalCcpArea));
		intent.putExtra("KEY2",String.valueOf(totalCpArea));
		intent.putExtra("KEY3",String.valueOf(totalTpArea));
		intent.putExtra("KEY4",String.valueOf(totalDkArea));
		intent.putExtra("KEY5",String.valueOf(totalBkArea));
		startActivity(intent);
	}
	
	public void Katsec(View view) {
		startActivity(new Intent(IsilHesaplar.this,Katsec.class));
	}
	
	/**
	 * Builds twelve column strings for the PDF, each the twelve row values joined by blank lines.
	 * It then fills the static header and footer fields and starts Pdf_yarat_isi.
	 */
	public void pdf_yarat_isi(View view) {
		TextView[] sectionLabels = {sectionLabel1,sectionLabel2,sectionLabel3,sectionLabel4,sectionLabel5,sectionLabel6,sectionLabel7,sectionLabel8,sectionLabel9,sectionLabel10,sectionLabel11,sectionLabel12};
		TextView[] sectionCodeLabels = {sectionCodeLabel1,sectionCodeLabel2,sectionCodeLabel3,sectionCodeLabel4,sectionCodeLabel5,sectionCodeLabel6,sectionCodeLabel7,sectionCodeLabel8,sectionCodeLabel9,sectionCodeLabel10,sectionCodeLabel11,sectionCodeLabel12};
		EditText[] kInputs = {kFactorInput1,kFactorInput2,kFactorInput3,kFactorInput4,kFactorInput5,kFactorInput6,kFactorInput7,kFactorInput8,kFactorInput9,kFactorInput10,kFactorInput11,kFactorInput12};
		EditText[] gInputs = {gFactorInput1,gFactorInput2,gFactorInput3,gFactorInput4,gFactorInput5,gFactorInput6,gFactorInput7,gFactorInput8,gFactorInput9,gFactorInput10,gFactorInput11,gFactorInput12};
		EditText[] yInputs = {yFactorInput1,yFactorInput2,yFactorInput3,yFactorInput4,yFactorInput5,yFactorInput6,yFactorInput7,yFactorInput8,yFactorInput9,yFactorInput10,yFactorInput11,yFactorInput12};
		EditText[] aInputs = {areaInput1,areaInput2,areaInput3,areaInput4,areaInput5,areaInput6,areaInput7,areaInput8,areaInput9,areaInput10,areaInput11,areaInput12};
		TextView[] totalLabels = {totalLabel1,totalLabel2,totalLabel3,totalLabel4,totalLabel5,totalLabel6,totalLabel7,totalLabel8,totalLabel9,totalLabel10,totalLabel11,totalLabel12};
		TextView[] leftoverLabels = {leftoverLabel1,leftoverLabel2,leftoverLabel3,leftoverLabel4,leftoverLabel5,leftoverLabel6,leftoverLabel7,leftoverLabel8,leftoverLabel9,leftoverLabel10,leftoverLabel11,leftoverLabel12};
		TextView[] gainLabels = {gainLabel1,gainLabel2,gainLabel3,gainLabel4,gainLabel5,gainLabel6,gainLabel7,gainLabel8,gainLabel9,gainLabel10,gainLabel11,gainLabel12};
		EditText[] iInputs = {igInput1,igInput2,igInput3,igInput4,igInput5,igInput6,igInput7,igInput8,igInput9,igInput10,igInput11,igInput12};
		EditText[] dInputs = {differenceInput1,differenceInput2,differenceInput3,differenceInput4,differenceInput5,differenceInput6,differenceInput7,differenceInput8,differenceInput9,differenceInput10,differenceInput11,differenceInput12};
		TextView[] ratioLabels = {ratioLabel1,ratioLabel2,ratioLabel3,ratioLabel4,ratioLabel5,ratioLabel6,ratioLabel7,ratioLabel8,ratioLabel9,ratioLabel10,ratioLabel11,ratioLabel12};
		// Every cell starts as "", so a skipped row or value still takes its place in the column
		// and the rows stay aligned.
		String[] textArray1={"","","","","","","","","","","",""};//zon label
		String[] textArray2={"","","","","","","","","","","",""};//kod label
		String[] textArray3={"","","","","","","","","","","",""};//k katsayi
		String[] textArray4={"","","","","","","","","","","",""}; //g katsayi
		String[] textArray5={"","","","","","","","","","","",""};//y katsayi
		String[] textArray6={"","","","","","","","","","","",""};//alan
		String[] textArray7={"","","","","","","","","","","",""};//topla
		String[] textArray8={"","","","","","","","","","","",""};//cikana
		String[] textArray9={"","","","","","","","","","","",""};//GIren
		String[] textArray10={"","","","","","","","","","","",""};//ig
		String[] textArray11={"","","","","","","","","","","",""};//sf
		String[] textArray12={"","","","","","","","","","","",""};//ık ayik
		for (int count = 0;count<12;count++) {
			// A row whose section label is empty is left blank in every column.
			if (sectionLabels[count].getText().toString().length()>0) {
				if (!sectionLabels[count].getText().toString().equals(selectText)) {
					textArray1[count] =  sectionLabels[count].getText().toString();
				}
				if (!sectionCodeLabels[count].getText().toString().equals(selectText)) {
					textArray2[count] =  sectionCodeLabels[count].getText().toString();
				}
				if (!kInputs[count].getText().toString().equals("") && !kInputs[count].getText().toString().equals(".")) {
					textArray3[count] =  kInputs[count].getText().toString();
				}
				if (!gInputs[count].getText().toString().equals("") && !gInputs[count].getText().toString().equals(".")) {
					textArray4[count] =  gInputs[count].getText().toString();
				}
				if (!yInputs[count].getText().toString().equals("") && !yInputs[count].getText().toString().equals(".")) {
					textArray5[count] =  yInputs[count].getText().toString();
				}
				if (!aInputs[count].getText().toString().equals("")) {
					textArray6[count] =  aInputs[count].getText().toString();
				}
				// Only the literal "0" that sec writes is skipped. A calculated "0,00" still
				// appears in the export.
				if (!totalLabels[count].getText().toString().equals("0")) {
					textArray7[count] =  totalLabels[count].getText().toString();
				}
				if (!leftoverLabels[count].getText().toString().equals(selectText)) {
					textArray8[count] =  leftoverLabels[count].getText().toString();
					// Rows whose leftover shows the arrow are exported as "->" instead.
					if (leftoverLabels[count].getText().toString().equals("↘")) textArray8[count] =  "->";
				}
				if (!gainLabels[count].getText().toString().equals("0")) {
					textArray9[count] =  gainLabels[count].getText().toString();
				}
				if (!iInputs[count].getText().toString().equals("") && !iInputs[count].getText().toString().equals(".")) {
					textArray10[count] =  iInputs[count].getText().toString();
				}
				if (!dInputs[count].getText().toString().equals("") && !dInputs[count].getText().toString().equals(".")) {
					textArray11[count] =  dInputs[count].getText().toString();
				}
				if (!ratioLabels[count].getText().toString().equals("0")) {
					textArray12[count] =  ratioLabels[count].getText().toString();
				}
			}
		}
		// Pdf_yarat_isi fields are static. When a value is skipped, the field is set to an empty
		// string.
		if (!combinedValue.getText().toString().equals(selectText)) Pdf_yarat_isi.topValueA =  combinedValue.getText().toString(); else Pdf_yarat_isi.topValueA = "";
		if (!coefficientValue.getText().toString().equals(selectText)) Pdf_yarat_isi.topValueB =  coefficientValue.getText().toString(); else Pdf_yarat_isi.topValueB = "";
		if (!orientationValue.getText().toString().equals(selectText)) Pdf_yarat_isi.topValueC =  orientationValue.getText().toString(); else Pdf_yarat_isi.topValueC = "";
		if (!totalFactor.getText().toString().equals("0")) Pdf_yarat_isi.topValueD =  totalFactor.getText().toString(); else Pdf_yarat_isi.topValueD = "";
		if (!areaOutput.getText().toString().equals("0")) Pdf_yarat_isi.topValueE =  areaOutput.getText().toString(); else Pdf_yarat_isi.topValueE = "";
		// The area sum is exported with the first unit label appended, for example "731,25 Watt".
		if (!areaInput.getText().toString().equals("0")) Pdf_yarat_isi.projectName =  areaInput.getText().toString()+" "+unitLabel1.getText().toString(); else Pdf_yarat_isi.projectName = "";
		if (!increaseValue.getText().toString().equals("0")) Pdf_yarat_isi.calculationMethod =  increaseValue.getText().toString()+" "+unitLabel1.getText().toString(); else Pdf_yarat_isi.calculationMethod = "";
		// These two are parsed as numbers, so a formatted "0,00" counts as zero here, unlike the
		// string checks above.
		double columnValue3 = (Double.valueOf(temperatureFactor.getText().toString().replace(",", ".")));
		double columnValue4 =(Double.valueOf(totalSum.getText().toString().replace(",", ".")));
		if (columnValue3 != 0) Pdf_yarat_isi.reviewerName =  temperatureFactor.getText().toString()+ " "+unitLabel1.getText().toString(); else Pdf_yarat_isi.reviewerName = "";
		if (columnValue4 != 0) Pdf_yarat_isi.resultValue =  totalSum.getText().toString()+ " "+unitLabel1.getText().toString(); else Pdf_yarat_isi.resultValue = "";
		
		
		Pdf_yarat_isi.dateFilePrefix = getString(R.string.ik_dyol) ;
		// The export directory is the external storage root followed by a path taken from a string
		// resource.
		Pdf_yarat_isi.pdfDirectory =  Environment.getExternalStorageDirectory().toString()+getString(R.string.ik_dyol2);
		Pdf_yarat_isi.initialStatus = getString(R.string.ik_oi);
		Pdf_yarat_isi.reportTitleText = getString(R.string.ik_baslik);
		// Only the first column numbers its rows "1." to "12.". All columns use the same "\n\n"
		// separator, so line k of each column belongs to row k.
		Pdf_yarat_isi.rowValue1 = "1."+textArray1[0]+"\n\n2."+textArray1[1]+"\n\n3."+textArray1[2]+"\n\n4."+textArray1[3]+"\n\n5."+textArray1[4]+"\n\n6."+textArray1[5]+"\n\n7."+textArray1[6]+"\n\n8."+textArray1[7]+"\n\n9."+textArray1[8]+"\n\n10."+textArray1[9]+"\n\n11."+textArray1[10]+"\n\n12."+textArray1[11];
		Pdf_yarat_isi.rowValue2 = textArray2[0]+"\n\n"+textArray2[1]+"\n\n"+textArray2[2]+"\n\n"+textArray2[3]+"\n\n"+textArray2[4]+"\n\n"+textArray2[5]+"\n\n"+textArray2[6]+"\n\n"+textArray2[7]+"\n\n"+textArray2[8]+"\n\n"+textArray2[9]+"\n\n"+textArray2[10]+"\n\n"+textArray2[11];
		Pdf_yarat_isi.rowValue3 = textArray3[0]+"\n\n"+textArray3[1]+"\n\n"+textArray3[2]+"\n\n"+textArray3[3]+"\n\n"+textArray3[4]+"\n\n"+textArray3[5]+"\n\n"+textArray3[6]+"\n\n"+textArray3[7]+"\n\n"+textArray3[8]+"\n\n"+textArray3[9]+"\n\n"+textArray3[10]+"\n\n"+textArray3[11];
		Pdf_yarat_isi.rowValue4  = textArray4[0]+"\n\n"+textArray4[1]+"\n\n"+textArray4[2]+"\n\n"+textArray4[3]+"\n\n"+textArray4[4]+"\n\n"+textArray4[5]+"\n\n"+textArray4[6]+"\n\n"+textArray4[7]+"\n\n"+textArray4[8]+"\n\n"+textArray4[9]+"\n\n"+textArray4[10]+"\n\n"+textArray4[11];
		Pdf_yarat_isi.rowValue5 = textArray5[0]+"\n\n"+textArray5[1]+"\n\n"+textArray5[2]+"\n\n"+textArray5[3]+"\n\n"+textArray5[4]+"\n\n"+textArray5[5]+"\n\n"+textArray5[6]+"\n\n"+textArray5[7]+"\n\n"+textArray5[8]+"\n\n"+textArray5[9]+"\n\n"+textArray5[10]+"\n\n"+textArray5[11];
		Pdf_yarat_isi.rowValue6  = textArray6[0]+"\n\n"+textArray6[1]+"\n\n"+textArray6[2]+"\n\n"+textArray6[3]+"\n\n"+textArray6[4]+"\n\n"+textArray6[5]+"\n\n"+textArray6[6]+"\n\n"+textArray6[7]+"\n\n"+textArray6[8]+"\n\n"+textArray6[9]+"\n\n"+textArray6[10]+"\n\n"+textArray6[11];
		Pdf_yarat_isi.rowValue7  = textArray7[0]+"\n\n"+textArray7[1]+"\n\n"+textArray7[2]+"\n\n"+textArray7[3]+"\n\n"+textArray7[4]+"\n\n"+textArray7[5]+"\n\n"+textArray7[6]+"\n\n"+textArray7[7]+"\n\n"+textArray7[8]+"\n\n"+textArray7[9]+"\n\n"+textArray7[10]+"\n\n"+textArray7[11];
		Pdf_yarat_isi.rowValue8 = textArray8[0]+"\n\n"+textArray8[1]+"\n\n"+textArray8[2]+"\n\n"+textArray8[3]+"\n\n"+textArray8[4]+"\n\n"+textArray8[5]+"\n\n"+textArray8[6]+"\n\n"+textArray8[7]+"\n\n"+textArray8[8]+"\n\n"+textArray8[9]+"\n\n"+textArray8[10]+"\n\n"+textArray8[11];
		Pdf_yarat_isi.rowValue9 = textArray9[0]+"\n\n"+textArray9[1]+"\n\n"+textArray9[2]+"\n\n"+textArray9[3]+"\n\n"+textArray9[4]+"\n\n"+textArray9[5]+"\n\n"+textArray9[6]+"\n\n"+textArray9[7]+"\n\n"+textArray9[8]+"\n\n"+textArray9[9]+"\n\n"+textArray9[10]+"\n\n"+textArray9[11];
		Pdf_yarat_isi.rowValue10 = textArray10[0]+"\n\n"+textArray10[1]+"\n\n"+textArray10[2]+"\n\n"+textArray10[3]+"\n\n"+textArray10[4]+"\n\n"+textArray10[5]+"\n\n"+textArray10[6]+"\n\n"+textArray10[7]+"\n\n"+textArray10[8]+"\n\n"+textArray10[9]+"\n\n"+textArray10[10]+"\n\n"+textArray10[11];
		Pdf_yarat_isi.rowValue11= textArray11[0]+"\n\n"+textArray11[1]+"\n\n"+textArray11[2]+"\n\n"+textArray11[3]+"\n\n"+textArray11[4]+"\n\n"+textArray11[5]+"\n\n"+textArray11[6]+"\n\n"+textArray11[7]+"\n\n"+textArray11[8]+"\n\n"+textArray11[9]+"\n\n"+textArray11[10]+"\n\n"+textArray11[11];
		Pdf_yarat_isi.rowValue12  = textArray12[0]+"\n\n"+textArray12[1]+"\n\n"+textArray12[2]+"\n\n"+textArray12[3]+"\n\n"+textArray12[4]+"\n\n"+textArray12[5]+"\n\n"+textArray12[6]+"\n\n"+textArray12[7]+"\n\n"+textArray12[8]+"\n\n"+textArray12[9]+"\n\n"+textArray12[10]+"\n\n"+textArray12[11];
		Pdf_yarat_isi.headerLeft="";
		Pdf_yarat_isi.footnote="";
		Pdf_yarat_isi.columnHeader1= getString(R.string.sembol);
		Pdf_yarat_isi.columnHeader2 = getString(R.string.yon);
		Pdf_yarat_isi.columnHeader3= getString(R.string.kalinlik);
		Pdf_yarat_isi.reportTitle= getString(R.string.genislik);
		Pdf_yarat_isi.headerNote= getString(R.string.yukseklik2);
		Pdf_yarat_isi.columnValue1= getString(R.string.adet);
		Pdf_yarat_isi.columnValue2= getString(R.string.alan_ik);
		Pdf_yarat_isi.columnValue3= getString(R.string.cikana_ik);
		Pdf_yarat_isi.columnValue4= getString(R.string.hgirena_ik);
		// Units are appended on a new line after the header text, so the export reflects the unit
		// that cevir_watt last set.
		Pdf_yarat_isi.columnValue5= getString(R.string.igk_ik)+"\n"+unitLabel5.getText().toString();
		Pdf_yarat_isi.columnValue6=  getString(R.string.sf_ik)+"\n"+unitLabel6.getText().toString();
		Pdf_yarat_isi.columnValue7=getString(R.string.aik_ik)+"\n"+unitLabel7.getText().toString();
		Pdf_yarat_isi.columnValue8= getString(R.string.birlesik_ik);
		Pdf_yarat_isi.columnValue9= getString(R.string.katy_ik);
		Pdf_yarat_isi.columnValue10= getString(R.string.yon_ik);
		Pdf_yarat_isi.columnValue11= getString(R.string.toplam_art_ik);
		Pdf_yarat_isi.columnValue12=  getString(R.string.ik_ik)+"\n"+unitLabel8.getText().toString();
		Pdf_yarat_isi.headerRight= "";
		Pdf_yarat_isi.headerNoteText= "";
		Pdf_yarat_isi.tableTop= 160;
		Pdf_yarat_isi.footnoteX =700;
		// All the static fields above must be set before this start, because they are the only
		// data handed to Pdf_yarat_isi.
		startActivity(new Intent(IsilHesaplar.this, Pdf_yarat_isi.class));
	}
	
	/**
	 * Shows popup_sec1 anchored at the clicked section label. The chosen title resets that row,
	 * sets its deduction mode and difference, and then writes the matching code into the label.
	 */
	public void sec (final View v) {
		//Creating the instance of PopupMenu
		PopupMenu popup = new PopupMenu(IsilHesaplar.this, v);
		//Inflating the Popup using xml file
		popup.getMenuInflater().inflate(R.menu.popup_sec1, popup.getMenu());
		
		//registering popup with OnMenuItemClickListener
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				// Shows the chosen title as a toast whether or not it matches any entry.
				Toast.makeText(IsilHesaplar.this,item.getTitle(),Toast.LENGTH_SHORT).show();
				// Ends as the section label of the row that matched v.
				TextView lb = null;
				TextView[] sectionLabels = {sectionLabel1, sectionLabel2, sectionLabel3, sectionLabel4, sectionLabel5, sectionLabel6, sectionLabel7, sectionLabel8, sectionLabel9, sectionLabel10, sectionLabel11, sectionLabel12};
				EditText[] gInputs = {gFactorInput1, gFactorInput2, gFactorInput3, gFactorInput4, gFactorInput5, gFactorInput6, gFactorInput7, gFactorInput8, gFactorInput9, gFactorInput10, gFactorInput11, gFactorInput12};
				EditText[] yInputs = {yFactorInput1, yFactorInput2, yFactorInput3, yFactorInput4, yFactorInput5, yFactorInput6, yFactorInput7, yFactorInput8, yFactorInput9, yFactorInput10, yFactorInput11, yFactorInput12};
				EditText[] aInputs = {areaInput1, areaInput2, areaInput3, areaInput4, areaInput5, areaInput6, areaInput7, areaInput8, areaInput9, areaInput10, areaInput11, areaInput12};
				EditText[] igInputs = {igInput1, igInput2, igInput3, igInput4, igInput5, igInput6, igInput7, igInput8, igInput9, igInput10, igInput11, igInput12};
				EditText[] kInputs = {kFactorInput1, kFactorInput2, kFactorInput3, kFactorInput4, kFactorInput5, kFactorInput6, kFactorInput7, kFactorInput8, kFactorInput9, kFactorInput10, kFactorInput11, kFactorInput12};
				EditText[] differenceInputs = {differenceInput1, differenceInput2, differenceInput3, differenceInput4, differenceInput5, differenceInput6, differenceInput7, differenceInput8, differenceInput9, differenceInput10, differenceInput11, differenceInput12};
				TextView[] totalLabels = {totalLabel1, totalLabel2, totalLabel3, totalLabel4, totalLabel5, totalLabel6, totalLabel7, totalLabel8, totalLabel9, totalLabel10, totalLabel11, totalLabel12};
				TextView[] leftoverLabels = {leftoverLabel1, leftoverLabel2, leftoverLabel3, leftoverLabel4, leftoverLabel5, leftoverLabel6, leftoverLabel7, leftoverLabel8, leftoverLabel9, leftoverLabel10, leftoverLabel11, leftoverLabel12};
				TextView[] gainLabels = {gainLabel1, gainLabel2, gainLabel3, gainLabel4, gainLabel5, gainLabel6, gainLabel7, gainLabel8, gainLabel9, gainLabel10, gainLabel11, gainLabel12};
				for (int count = 0;count<12;count++) {
					// Rows are matched by view id, so v must be one of the twelve section labels.
					if (sectionLabels[count].getId() == v.getId()) {
						gInputs[count].setEnabled(true);
						yInputs[count].setEnabled(true);
						aInputs[count].setEnabled(true);
						igInputs[count].setEnabled(true);
						differenceInputs[count].setEnabled(true);
						
						// Clearing g, y and a fires their watchers with empty text, which do
						// nothing. Setting gain to "0" fires the gain watcher, and while ig and
						// difference still hold old text the row result becomes "0,00". Clearing
						// ig afterwards leaves that value in place.
						gInputs[count].setText("");
						yInputs[count].setText("");
						aInputs[count].setText("");
						totalLabels[count].setText("0");
						gainLabels[count].setText("0");
						igInputs[count].setText("");
						
						gInputs[count].setBackgroundResource(R.drawable.editbox_background);
						yInputs[count].setBackgroundResource(R.drawable.editbox_background);
						aInputs[count].setBackgroundResource(R.drawable.editbox_background);
						igInputs[count].setBackgroundResource(R.drawable.editbox_background);
						differenceInputs[count].setBackgroundResource(R.drawable.editbox_background);
						lb = sectionLabels[count];
							// These titles fix the deduction to the arrow and disable k, so gain
							// simply follows the total.
							if (item.getTitle().equals(labelTekPencere)|| item.getTitle().equals(labelCiftP)||item.getTitle().equals(labelCiftCp)||item.getTitle().equals(labelIcK)|| item.getTitle().equals(labelDisK)||item.getTitle().equals(labelBalkonK)) {
								kInputs[count].setEnabled(false);
								kInputs[count].setBackgroundResource(R.drawable.editbox_background_disabled);
								leftoverLabels[count].setClickable(false);
							    leftoverLabels[count].setText("↘");
							}  else {
								kInputs[count].setEnabled(true);
								kInputs[count].setBackgroundResource(R.drawable.editbox_background);
							    // Tavan and Doseme are handled by their own blocks below, which
							    // leave the leftover empty and not clickable.
							    if ( !item.getTitle().equals(labelTavan) && !item.getTitle().equals(labelDoseme)) {
								leftoverLabels[count].setClickable(true);
							    leftoverLabels[count].setText(selectText); }
							}
							
							//İc ölçü ds-is kontrol
							if (item.getTitle().equals(labelTekPencere)|| item.getTitle().equals(labelCiftP)|| item.getTitle().equals(labelCiftCp) || item.getTitle().equals(labelBalkonK)|| item.getTitle().equals(labelBitisikDd) || item.getTitle().equals(labelDisD)) {
								 if (isInput.getText().toString().length() > 0 && dsInput.getText().toString().length() > 0) {
								             double fieldValue4 = Double.valueOf(dsInput.getText().toString());
											 double fieldDifference2 = (Double.valueOf(isInput.getText().toString()) - fieldValue4);
											 if (fieldDifference2 < 0) fieldDifference2 = -fieldDifference2;
											 NumberFormat numberFormat1 = new DecimalFormat ("0");
										     differenceInputs[count].setText(numberFormat1.format(fieldDifference2));
								}
									
								}
							// IcK and IcD rows get an empty difference, so their result waits
							// until a difference is typed into the now-enabled field.
							if (item.getTitle().equals(labelIcK) || item.getTitle().equals(labelIcD))
								differenceInputs[count].setText("");
							
				             // A Tavan row uses is minus ums and carries no deduction.
				             if (item.getTitle().equals(labelTavan)) {
								 leftoverLabels[count].setClickable(false);
								 leftoverLabels[count].setText("");
								 if (isInput.getText().toString().length() > 0 && umsInput.getText().toString().length() > 0) {
										 double columnValue5 = Double.valueOf(umsInput.getText().toString());
										 double columnDifference = (Double.valueOf(isInput.getText().toString()) - columnValue5);
										 if (columnDifference < 0) columnDifference = -columnDifference;
										 NumberFormat numberFormat1 = new DecimalFormat ("0");
										 differenceInputs[count].setText(numberFormat1.format(columnDifference));
								 }
							}
							
							// A Doseme row uses is minus ams and carries no deduction.
							if (item.getTitle().equals(labelDoseme)) {
								leftoverLabels[count].setClickable(false);
								leftoverLabels[count].setText("");
								if (isInput.getText().toString().length() > 0 && amsInput.getText().toString().length() > 0) {
								double columnValue5 = Double.valueOf(amsInput.getText().toString());
								double columnDifference = (Double.valueOf(isInput.getText().toString()) - columnValue5);
								if (columnDifference < 0) columnDifference = -columnDifference;
								NumberFormat numberFormat1 = new DecimalFormat ("0");
								differenceInputs[count].setText(numberFormat1.format(columnDifference));
							}}
						
					}
				}
				TextView[] testlabel3 = {lb};
				
				String columnValue1 = labelTp;
				String columnValue2 = labelCp;
				String columnValue3 = labelCcp;
				String columnValue4 = labelDk;
				String columnValue5 = labelIkK;
				String columnValue6 = labelBk;
				String columnValue7 = labelBdd;
				String columnValue8 = labelKdK;
				String columnValue9 = labelKdd;
				String columnValue10 = labelIdK;
				String columnValue11 = labelTavanK;
				String columnValue12 = labelDosemeK;
				// Parallel lists: the title at position i in the second list selects the code at
				// position i here. Example: labelDisK, at position three, writes labelDk.
				String[] textArray2=  {columnValue1,columnValue2,columnValue3,columnValue4,columnValue5,columnValue6,columnValue7,columnValue8,columnValue9,columnValue10,columnValue11,columnValue12};
				String columnValue13 = labelTekPencere;
				String columnValue14 = labelCiftP;
				String columnValue15 = labelCiftCp;
				String columnValue16 = labelDisK;
				String columnValue17 = labelIcK;
				String columnValue18 = labelBalkonK;
				String columnValue19 = labelBitisikDd;
				String columnValue20 = labelKomsuD;
				String columnValue21 = labelDisD;
				String columnValue22 = labelIcD;
				String columnValue23 = labelTavan;
				String columnValue24 = labelDoseme;
				String[] textArray =  {columnValue13,columnValue14,columnValue15,columnValue16,columnValue17,columnValue18,columnValue19,columnValue20,columnValue21,columnValue22,columnValue23,columnValue24};
				// At most one title matches, so the code is written once. An unmatched title
				// leaves the label unchanged.
				for (int incremental = 0; incremental < 12; incremental++) {
					if (item.getTitle().equals(textArray[incremental])) {
						testlabel3[0].setText(textArray2[incremental]);
					}
				}
				
				return true;
			}
		});
		
		popup.show();//showing popup menu
	}
	/**
	 * Shows popup_sec2 anchored at the clicked code label and writes the K string that pairs with
	 * the chosen direction.
	 */
	public void sec2 (final View v) {
		//Creating the instance of PopupMenu
		PopupMenu popup = new PopupMenu(IsilHesaplar.this, v);
		//Inflating the Popup using xml file
		popup.getMenuInflater().inflate(R.menu.popup_sec2, popup.getMenu());
		
		//registering popup with OnMenuItemClickListener
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				Toast.makeText(IsilHesaplar.this,item.getTitle(),Toast.LENGTH_SHORT).show();
				TextView lb = null;
				
				TextView[] testlabel = {sectionCodeLabel1,sectionCodeLabel2,sectionCodeLabel3,sectionCodeLabel4,sectionCodeLabel5,sectionCodeLabel6,sectionCodeLabel7,sectionCodeLabel8,sectionCodeLabel9,sectionCodeLabel10,sectionCodeLabel11,sectionCodeLabel12};
				for (int count = 0;count<12;count++) {
					// Rows are matched by view id, so v must be one of the twelve section code
					// labels.
					if (testlabel[count].getId() == v.getId()) {
						for (int elements = 0; elements < 12; elements++)
							lb = testlabel[count];
					}
				}
				TextView[] kLabels = {lb};
				
				String columnValue1 = directionGuney;
				String columnValue2 = directionGbati;
				String columnValue3 = directionBati;
				String columnValue4 = directionKbati;
				String columnValue5 = directionKuzey;
				String columnValue6 = directionKdogu;
				String columnValue7 = directionDogu;
				String columnValue8 = directionGdogu;
				String[] textArray = {columnValue1,columnValue2,columnValue3,columnValue4,columnValue5,columnValue6,columnValue7,columnValue8};
				String columnValue11 = directionGuneyK;
				String columnValue12 = directionGbatiK;
				String columnValue13 = directionBatiK;
				String columnValue14 = directionKbatiK;
				String columnValue15 = directionKuzeyK;
				String columnValue16 = labelKdK;
				String columnValue17 = directionDoguK;
				String columnValue18 = directionGdoguK;
				// Example: directionBati, at position two, writes directionBatiK. directionKdogu,
				// at position five, writes labelKdK.
				String[] textArray2 = {columnValue11,columnValue12,columnValue13,columnValue14,columnValue15,columnValue16,columnValue17,columnValue18};
				
				for (int incremental = 0; incremental < 8; incremental++) {
					if (item.getTitle().equals(textArray[incremental])) {
						kLabels[0].setText(textArray2[incremental]);
					}
				}
				
				return true;
			}
		});
		
		popup.show();//showing popup menu
	}
	/**
	 * Offers as deductions "0,00" plus the positive totals of rows coded Tp, Cp, Ccp, Dk, IkK or
	 * Bk. The choice is checked against the clicked row's own total before it is applied.
	 */
	public void sec3 (final View v) {
		//Creating the instance of PopupMenu
		PopupMenu popup = new PopupMenu(IsilHesaplar.this, v);
		TextView[] totalLabels = {totalLabel1, totalLabel2, totalLabel3, totalLabel4, totalLabel5, totalLabel6, totalLabel7, totalLabel8, totalLabel9, totalLabel10, totalLabel11, totalLabel12};
		TextView[] sectionLabels = {sectionLabel1,sectionLabel2,sectionLabel3,sectionLabel4,sectionLabel5,sectionLabel6,sectionLabel7,sectionLabel8,sectionLabel9,sectionLabel10,sectionLabel11,sectionLabel12};
		TextView[] leftoverLabels = {leftoverLabel1,leftoverLabel2,leftoverLabel3,leftoverLabel4,leftoverLabel5,leftoverLabel6,leftoverLabel7,leftoverLabel8,leftoverLabel9,leftoverLabel10,leftoverLabel11,leftoverLabel12};
		TextView[] cikanationsukismi = {gainLabel1,gainLabel2,gainLabel3,gainLabel4,gainLabel5,gainLabel6,gainLabel7,gainLabel8,gainLabel9,gainLabel10,gainLabel11,gainLabel12};
		
		
		// Always the first entry, so a row can choose no deduction. The comma is turned into a dot
		// before parsing.
		popup.getMenu().add("0,00");
					for (int count2 = 0;count2<12;count2++) {
					
					if (sectionLabels[count2].getText().equals(labelTp) || sectionLabels[count2].getText().equals(labelCp) || sectionLabels[count2].getText().equals(labelCcp)|| sectionLabels[count2].getText().equals(labelDk)|| sectionLabels[count2].getText().equals(labelIkK)|| sectionLabels[count2].getText().equals(labelBk) ) {
						// Rows with a zero or negative total are not offered.
						if (Double.valueOf(totalLabels[count2].getText().toString().replace(',', '.')) > 0) popup.getMenu().add(totalLabels[count2].getText().toString());
					}
				}
		// The listener is attached right after show(). Menu clicks arrive later on the UI thread,
		// so it is in place before any click is handled.
		popup.show();//showing popup menu
		
		//registering popup with OnMenuItemClickListener
		
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				
				// 0 means no row matched. 1 means the deduction was accepted, 2 means it equals
				// the total, and 3 means it exceeds the total.
				int kontrol = 0;
				TextView lb=null;
				for (int count = 0;count<leftoverLabels.length;count++) {
				if (leftoverLabels[count].getId() == v.getId()) {
					for (int count2 = 0;count2<leftoverLabels.length;count2++) {
						lb = leftoverLabels[count];
						// The choice is written before it is checked, and cases 2 and 3 reset it
						// to selectText afterwards.
						lb.setText(item.getTitle());
						double fieldValue = Double.valueOf((lb.getText().toString()).replace(",","."));
						double fieldValue2 = Double.valueOf((totalLabels[count].getText().toString()).replace(",","."));
						// Example: total 24 with 4.5 chosen sets gain to "19,50". Writing gain
						// fires its watcher, which recomputes the row result.
						if (fieldValue2 > fieldValue) {
							NumberFormat decimalFormat = new DecimalFormat("0.00");
							cikanationsukismi[count].setText(decimalFormat.format(fieldValue2-fieldValue));
							kontrol = 1; }
						// Choosing exactly the row's own positive total is refused, and gain keeps
						// its previous value.
						if (fieldValue2 == fieldValue && fieldValue2 > 0 && fieldValue > 0) kontrol = 2;
						if (fieldValue2 < fieldValue) kontrol = 3;
						// With total and choice both zero, gain becomes "0,00" and the choice is
						// accepted.
						if (fieldValue2 == 0 && fieldValue == 0) {
							NumberFormat decimalFormat = new DecimalFormat("0.00");
							cikanationsukismi[count].setText(decimalFormat.format(fieldValue2-fieldValue));
							kontrol = 1; }
					}
					
				}
				}
				// An accepted choice only echoes the chosen title.
				if (kontrol == 1)Toast.makeText(IsilHesaplar.this, item.getTitle(), Toast.LENGTH_SHORT).show();
				// Both refusals show a message and put the placeholder back, so the product
				// watchers stop using the leftover until a valid choice is made.
				if (kontrol == 2) {
					Toast.makeText(IsilHesaplar.this, R.string.acesitao, Toast.LENGTH_SHORT).show();
					lb.setText(selectText);
				}
				if (kontrol == 3) {
					Toast.makeText(IsilHesaplar.this, R.string.acbykao, Toast.LENGTH_SHORT).show();
					lb.setText(selectText); }
				
				return true;
				
			}
		});
	}
	
}
