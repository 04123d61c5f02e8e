/*
 * Tests each hydraulic and pneumatic calculator by running a handler on a freshly built menu,
 * resolving the started intent's class by name and building that activity. The tests type into
 * fields, click buttons and read results, dialog messages and toasts. Every click and start idles
 * the main looper so that posted work finishes before anything is read. The last test checks that
 * the PDF screen receives the calculator's values through static fields of Pdf_yarat, and that
 * PdfOpener hands the file on through a chooser.
 */
package com.obtatro.hidrolikpnomatik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.asistan.AsistanPro.R;

import app.files.PdfOpener;
import com.bratelix.onur.Asistanim.HidrolikPnomatik.HidrolikBasincKaybi;
import com.bratelix.onur.Asistanim.HidrolikPnomatik.HidrolikSicaklik;
import com.obtatro.birimcevirici.BirimCevirici;

import java.io.File;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The hydraulics menu, its nine calculators and the PDF report, entered the way the program enters them. */
@RunWith(RobolectricTestRunner.class)
public class HidrolikHesaplarTest {

    /** Opens the screen that a menu handler starts. */
    private static Activity open(Consumer<HidrolikHesaplar> handler) throws Exception {
        // A new menu is built for every call, so each open reads only the intent started by its
        // own handler.
        HidrolikHesaplar menu = Robolectric.buildActivity(HidrolikHesaplar.class).setup().get();
        handler.accept(menu);
        return start(menu);
    }

    private static Activity start(Activity from) throws Exception {
        // The intent is null if nothing was started, and the next line then throws
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class named in the intent is loaded and narrowed to Activity. asSubclass throws
        // ClassCastException for a non-Activity class.
        Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Reads the latest dialog whether or not it is still showing. The message view must exist,
        // as it does in an AlertDialog.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void cylinderGivesForcesSpeedsAndFlows() throws Exception {
        Activity a = open(m -> m.hidro1(null));
        type(a, R.id.txtPressure, "100");
        type(a, R.id.txtOilFloww, "10");
        type(a, R.id.txtStorke, "100");
        click(a, R.id.btnCalculate);
        // spinner pair 40 / 25 mm
        assertEquals("12.56", text(a, R.id.txtForcePiston));
        assertEquals("7.65", text(a, R.id.txtForceRod));
        assertEquals("4.91", text(a, R.id.txtForceDiff));
        assertEquals("0.13", text(a, R.id.txtVelocityPiston));
        assertEquals("16.0", text(a, R.id.txtReturnOilFlow2));
        // manual mode with the piston left empty
        click(a, R.id.btnInformation);
        type(a, R.id.txtRod, "25");
        click(a, R.id.btnCalculate);
        assertEquals(a.getString(R.string.veri_uyari), dialogMessage());
    }

    @Test
    public void accumulatorGivesGasAndOilVolumes() throws Exception {
        Activity a = open(m -> m.hidro2(null));
        type(a, R.id.txtMaxPressure, "200");
        type(a, R.id.txtMinPressure, "100");
        type(a, R.id.txtPrechargePressure, "90");
        type(a, R.id.txtDesiredVolume, "9");
        click(a, R.id.btnCalculate1);
        // The isothermal gas volume is ΔV·p1·p2/(p0·(p2−p1)) = 9·100·200/(90·100) = 20.0.
        assertEquals("20.0", text(a, R.id.txtIsotermic));
        assertEquals("25.6", text(a, R.id.txtAdiabatic));
        assertEquals("31.2", text(a, R.id.txtIsotermicAdiabatic));
        type(a, R.id.txtGasVolume, "20");
        click(a, R.id.btnCalculate2);
        assertEquals("5.8", text(a, R.id.txtOilFlow));
        assertEquals("11.0", text(a, R.id.txtOilVolume));
        // max equal to min: no pressure range to work in
        type(a, R.id.txtMaxPressure, "100");
        click(a, R.id.btnCalculate1);
        assertEquals(a.getString(R.string.veri_uyari), dialogMessage());
    }

    @Test
    public void motorSolvesTheChosenUnknown() throws Exception {
        Activity a = open(m -> m.hidro3(null));
        // The result panel is hidden until an unknown is chosen.
        assertEquals(View.GONE, a.findViewById(R.id.scrollView).getVisibility());
        click(a, R.id.btnTorque);
        // Choosing torque marks the flow field n/a.
        assertEquals("n/a", text(a, R.id.txtyagdebi));
        type(a, R.id.txtPower, "15.7");
        type(a, R.id.txtSpeed, "1500");
        click(a, R.id.btnCalculate);
        // T = 9550·P/n = 9550·15.7/1500 = 99.96, shown as 100.0.
        assertEquals("100.0", text(a, R.id.txtResultValue));
        // efficiencies are typed in %: T = p·V·ηm/62.8, n = Q·1000·ηv/V, Q = V·n/(1000·ηv)
        click(a, R.id.btnTorque);
        type(a, R.id.txtPressure, "200");
        type(a, R.id.txtDisplacement, "50");
        type(a, R.id.txtMecEff, "90");
        click(a, R.id.btnCalculate);
        // 200·50·0.9/62.8 = 143.3, shown as 143.0, so results show as whole numbers with ".0".
        assertEquals("143.0", text(a, R.id.txtResultValue));
        click(a, R.id.btnSpeed);
        type(a, R.id.txtyagdebi, "50");
        type(a, R.id.txtDisplacement, "50");
        type(a, R.id.txtVolEff, "95");
        click(a, R.id.btnCalculate);
        // 50·1000·0.95/50 = 950.
        assertEquals("950.0", text(a, R.id.txtResultValue));
        click(a, R.id.btnOilFlow);
        type(a, R.id.txtDisplacement, "50");
        type(a, R.id.txtSpeed, "1000");
        type(a, R.id.txtVolEff, "95");
        click(a, R.id.btnCalculate);
        // 50·1000/(1000·0.95) = 52.63, shown as 53.0.
        assertEquals("53.0", text(a, R.id.txtResultValue));
        click(a, R.id.btnDisplacement);
        type(a, R.id.txtTorque, "100");
        type(a, R.id.txtPressure, "200");
        type(a, R.id.txtMecEff, "90");
        click(a, R.id.btnCalculate);
        // Solving T = p·V·ηm/62.8 for V gives 100·62.8/(200·0.9) = 34.9, shown as 35.0.
        assertEquals("35.0", text(a, R.id.txtResultValue));
    }

    @Test
    public void pumpGivesFlowPowerAndEfficiency() throws Exception {
        Activity a = open(m -> m.hidro4(null));
        click(a, R.id.btnOilFlow);
        type(a, R.id.txtPressure, "200");
        type(a, R.id.txtDisplacement, "20");
        type(a, R.id.txtSpeed, "1500");
        type(a, R.id.txtVolEff, "95");
        type(a, R.id.txtMecEff, "90");
        click(a, R.id.btnCalculate);
        // Flow is 20·1500·0.95/1000 = 28.5 and total efficiency is 95·90/100 = 85.5. Motor power,
        // 28.5·200/(600·0.855) = 11.1, is shown as 11.0.
        assertEquals("28.5", text(a, R.id.txtResultValue));
        assertEquals("85.5", text(a, R.id.txtTotEff));
        assertEquals("11.0", text(a, R.id.txtElMotorPower));
    }

    @Test
    public void pipeGivesVelocityReynoldsAndPressureDrop() throws Exception {
        Activity a = open(m -> m.hidro5(null));
        type(a, R.id.txtyagdebi, "60");
        type(a, R.id.txtPipeDiameter, "20");
        type(a, R.id.txtViscosity, "46");
        type(a, R.id.txtPipeLength, "10");
        click(a, R.id.btnCalculate1);
        // 60 L/min is 0.001 m³/s, and a 20 mm bore has an area of 3.1416e-4 m², so v = 3.18 m/s.
        // Reynolds number is 3.18·0.02/46e-6 ≈ 1383, which is shown as laminar.
        assertEquals("3.18", text(a, R.id.txtVelocity));
        assertEquals("1383.0", text(a, R.id.txtReynholdsNo));
        assertEquals(a.getString(R.string.laminar), text(a, R.id.txtReynholdsText));
        assertEquals("1.1", text(a, R.id.txtPressureDrop));
    }

    @Test
    public void temperatureRiseAndCoolingPower() throws Exception {
        Activity a = open(m -> m.hidro6(null));
        type(a, R.id.txtOilVolume, "200");
        type(a, R.id.txtTempIncrease, "20");
        click(a, R.id.btnCalculate2);
        // Asking for cooling power before the temperature rise has been calculated shows the
        // once_hesap2 toast.
        assertEquals(a.getString(R.string.once_hesap2), ShadowToast.getTextOfLatestToast());
        type(a, R.id.txtbasinckaybi, "100");
        click(a, R.id.btnCalculate1);
        assertEquals("5.29", text(a, R.id.txtResultTemp));
        click(a, R.id.btnCalculate2);
        assertEquals("4.2", text(a, R.id.txtCooling));
    }

    @Test
    public void orificePressureDrop() throws Exception {
        Activity a = open(m -> m.hidro7(null));
        type(a, R.id.txtyagdebi, "10");
        type(a, R.id.txtOrifice, "2");
        click(a, R.id.btnCalculate);
        assertEquals("36.51", text(a, R.id.txtPressureDrop));
        ((HidrolikBasincKaybi) a).birimcevirici(null);
        // The orifice screen's converter button starts BirimCevirici.
        assertEquals(BirimCevirici.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pneumaticAirConsumptionAndRodWarning() throws Exception {
        Activity a = open(m -> m.pnomatik1(null));
        type(a, R.id.txtPressure, "6");
        type(a, R.id.strok, "10");
        type(a, R.id.frekans, "10");
        click(a, R.id.btnCalculate);
        // spinner pair 12 / 6 mm
        assertEquals("0.08", text(a, R.id.itmestrok));
        assertEquals("0.06", text(a, R.id.cekmestrok));
        assertEquals("1.39", text(a, R.id.havatuketimi));

        click(a, R.id.btnInformation);
        // Manual mode makes the piston field visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtPiston).getVisibility());
        type(a, R.id.txtPiston, "20");
        type(a, R.id.txtRod, "25");
        // A rod larger than the piston raises the kolc_pc dialog and turns the rod text red on
        // typing alone, without a Calculate click.
        assertEquals(a.getString(R.string.kolc_pc), dialogMessage());
        assertEquals(Color.RED, ((EditText) a.findViewById(R.id.txtRod)).getCurrentTextColor());
    }

    @Test
    public void pneumaticPushAndPullForce() throws Exception {
        Activity a = open(m -> m.pnomatik2(null));
        type(a, R.id.txtPressure, "6");
        click(a, R.id.btnCalculate);
        assertEquals("67.86", text(a, R.id.txtAreaPiston));
        assertEquals("50.89", text(a, R.id.txtVolumePiston));
        // an invalid manual pair leaves no old forces behind
        click(a, R.id.btnInformation);
        type(a, R.id.txtPiston, "20");
        type(a, R.id.txtRod, "25");
        click(a, R.id.btnCalculate);
        // The invalid manual pair empties the piston and rod result fields set by the earlier
        // calculation.
        assertEquals("", text(a, R.id.txtAreaPiston));
        assertEquals("", text(a, R.id.txtVolumePiston));
    }

    @Test
    public void resetClearsAndEmptyFieldIsRefused() throws Exception {
        Activity a = open(m -> m.hidro7(null));
        type(a, R.id.txtyagdebi, "10");
        click(a, R.id.btnCalculate);
        // With the orifice empty, veri_uyari is shown and the result stays empty.
        assertEquals(a.getString(R.string.veri_uyari), dialogMessage());
        assertEquals("", text(a, R.id.txtPressureDrop));

        Activity s = open(m -> m.hidro6(null));
        type(s, R.id.txtbasinckaybi, "100");
        click(s, R.id.btnCalculate1);
        ((HidrolikSicaklik) s).ResetFields(null);
        assertEquals("", text(s, R.id.txtbasinckaybi));
        assertEquals("", text(s, R.id.txtResultTemp));
    }

    @Test
    public void pdfReportIsFilledFromTheCalculator() throws Exception {
        Activity a = open(m -> m.hidro7(null));
        ((HidrolikBasincKaybi) a).pdf_yarat_hidrolik(null);
        // A report requested before any calculation is refused with the once_hesap toast.
        assertEquals(a.getString(R.string.once_hesap), ShadowToast.getTextOfLatestToast());

        type(a, R.id.txtyagdebi, "10");
        type(a, R.id.txtOrifice, "2");
        click(a, R.id.btnCalculate);
        ((HidrolikBasincKaybi) a).pdf_yarat_hidrolik(null);
        Activity pdf = start(a);
        assertTrue(pdf instanceof Pdf_yarat);
        assertEquals(a.getString(R.string.hidpno_sonucyol), text(pdf, R.id.dosya_yol));
        // The inputs reach the PDF screen joined by blank lines. The untyped third parameter
        // arrives as 1.0.
        assertEquals("10\n\n2\n\n1.0", Pdf_yarat.paramValues);
        assertEquals("36.51", Pdf_yarat.resultValue1);
        assertEquals(a.getString(R.string.pkaybi_pdf_baslik), Pdf_yarat.title);
        ((CheckBox) pdf.findViewById(R.id.otoisim)).performClick();
        // Ticking otoisim fills the name field with Pdf_yarat.FileName.
        assertEquals(Pdf_yarat.FileName, text(pdf, R.id.isim));

        // the report's file is handed to a viewer through the app's FileProvider
        new PdfOpener().openPdf(pdf, new File(Pdf_yarat.folderPath + Pdf_yarat.FileName));
        Intent chooser = shadowOf(pdf).getNextStartedActivity();
        // The chooser wraps the view intent in EXTRA_INTENT, and its data URI's authority is the
        // app's provider authority.
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.asistan.AsistanPro.provider", view.getData().getAuthority());
    }
}
