package com.bratelix.onur.Asistanim.BirimCevirici;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.attrs.ActivityThemeHelper;

import com.asistan.AsistanPro.R;
import com.calculator.scientificcalx.palmcalc.PalmCalcActivity;

import converter.UnitAdapter;
import converter.UnitFactors;
import converter.UnitRow;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Converter for one category, picked by the static unitCategory and unitTitle, which must be set
 * before launch. Every loop runs to unitCounts[unitCategory], so each count must stay within 20
 * (convertedValues) and within that category's name, symbol and ratio arrays.
 */
public class BC_icerik extends AppCompatActivity {

	// Global variables
	public static int unitCategory = 0; // Seçili Kategori
	public static String unitTitle = ""; // Başlık
	public TextView titleView, formatView, decimalsView, unitLabel;
	public EditText inputField;
	public ListView unitListView, resultListView;

	// Birim isimleri
	public String[] unitNames;
	// Birim sembolleri
	public String[] unitSymbols;
	// Dönüştürülmüş değerler
	public String[] convertedValues = new String[20];
	// Seçili birim
	public int selectedUnit = 0;
	// Menü seçenekleri
	public String decimals2Option, decimals4Option, decimals6Option, formatF1Label, formatF2Label, formatF3Label;
	// Her Kategorinin Dizi Sayısı
	public int[] unitCounts = new int[]{
			5, // Kütle
			10, // Alan
			8, // Sıcaklık
			11, // Hız
			6, // Frekans
			5, // Yoğunluk
			10, // Enerji
			10, // Kuvvet
			10, // Açı
			12, // Açısal Acel.
			7+8, // Hacimsel Debi
			4+10, // Dinamik Vizkozite
			20, // İşinim
			12+3, // Uzunluk
			7, // Hacim
			8, // Basınç
			7, // İvme
			12, // Zaman
			4, // Direnç
			5, // Güç
			12, // Tork
			6, // Açısal Hız
			14, // Atalet Momenti
			6, // Yakıt Tüketimi
			14, // Kinematik Visko.
			3  // Ses Şiddeti
	};

public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.bc_icerik);
	ActivityThemeHelper.apply(this, R.layout.bc_icerik);

	// Başlık yazısını ve format yazısını bul
	titleView = findViewById(R.id.baslik);
	titleView = findViewById(R.id.baslik);
	formatView = findViewById(R.id.format);
	inputField = findViewById(R.id.bc_deger);
	ImageButton backButton = findViewById(R.id.back);
	backButton.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			finish();
		}
	});
	// Birim dizi değişkenlerini al
	String name = "bcb" + unitCategory;
	// Category 3 looks up "bcb3" for names and "bcb3_3" for symbols.
	String symbolName = "bcb" + unitCategory + "_" + unitCategory;

	// getIdentifier returns 0 when no such array exists, and getStringArray then throws
	// Resources.NotFoundException.
	int arrayResId = getResources().getIdentifier(name, "array", getPackageName());
	int symbolResId = getResources().getIdentifier(symbolName, "array", getPackageName());

	unitNames = getResources().getStringArray(arrayResId);
	unitSymbols = getResources().getStringArray(symbolResId);

	// Menü seçeneklerini ayarla
	decimals2Option = getString(R.string.ondalik_2);
	decimals4Option = getString(R.string.ondalik_3);
	decimals6Option = getString(R.string.ondalik_4);

	formatF1Label = getString(R.string.bc_f1);
	formatF2Label = getString(R.string.bc_f2);
	formatF3Label = getString(R.string.bc_f3);

	// Bazı UI elemanlarını bul
	decimalsView = findViewById(R.id.ondalik);
	unitLabel = findViewById(R.id.bc_a);

	// Öndalık basamağına göre formatı ayarla
	decimalFormat = new DecimalFormat("0.0000");

	unitListView = findViewById(R.id.liste_bc);
	// The result list must be found before refreshResults below sets its adapter; convertedValues
	// still holds nulls then, so the rows carry null values.
	resultListView = findViewById(R.id.liste_bc1);

	// Sonuç UI elemanına dönüştürülmüş değerleri ve
	// birimleri yazdır ve dönüştürülmüş liste için hem değerleri
	// hem birimleri göster
	refreshResults();

	// Seçilen elemanı işaretlemek için eleman listesini güncelle
	unitListView.setSelector(R.drawable.selector_blue);

	// Dönüştürme elemanı ve birim listesi ekleme/seçme dönüştürme için
	// elemanlar oluştur
	ArrayAdapter<String> listAdapter =
	new ArrayAdapter<String>(
			this, R.layout.bc_list,
			R.id.list_content, unitNames);

	// Elemanları listeye ekle
	unitListView.setAdapter(listAdapter);
	// Tek seçimi yap
	unitListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	// Seçilen birimin değerleri değişirken onlara göre birim değerlerini hesapla
	unitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		// The tapped row becomes the source unit, and results are recomputed from the current
		// input at once.
		public void onItemClick(AdapterView parent, View v, int position, long id) {
			selectedUnit = position;
			convertValues();
		}
	});
	// Başlık etiketini ayarla
	titleView.setText(unitTitle);
	// Giriş değeri değiştikçe yeniden hesapla

	inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
	// Recomputes on every keystroke; convertValues skips empty input and a lone sign or decimal separator.
	inputField.addTextChangedListener(new TextWatcher() {
		public void afterTextChanged(Editable s) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before, int count) {
			convertValues();
		}
	});
}

	// Fonksiyon open a menu for selecting the number of digits after decimal point
	public void ondalik(View v) {
		// Decimal choice: under F1 it rebuilds decimalFormat and under F2 it stores
		// decimalPattern. F3 reads the decimalsView label when formatting, so that label is the
		// stored choice.
		PopupMenu decimalsMenu = new PopupMenu(BC_icerik.this, v);
		decimalsMenu.getMenu().add(decimals2Option);
		decimalsMenu.getMenu().add(decimals4Option);
		decimalsMenu.getMenu().add(decimals6Option);
		decimalsMenu.show();
		decimalsMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				decimalsView.setText(item.getTitle().toString());
				// formatView holds the codes F1, F2 and F3 written by formatt, not the menu
				// labels.
				if (formatView.getText().toString().equals("F1")) {
					for (int i = 0; i < 19; i++) {
						if (item.getTitle().toString().equals(decimals2Option)) {
							decimalFormat = new DecimalFormat("0.00");
						}
						if (item.getTitle().toString().equals(decimals4Option)) {
							decimalFormat = new DecimalFormat("0.0000");
						}
						if (item.getTitle().toString().equals(decimals6Option)) {
							decimalFormat = new DecimalFormat("0.000000");
						}
					}
				} else if (formatView.getText().toString().equals("F2")) {
					if (item.getTitle().toString().equals(decimals2Option)) {
						decimalPattern = "#,##0.00";
					}
					if (item.getTitle().toString().equals(decimals4Option)) {
						decimalPattern = "#,##0.0000";
					}
					if (item.getTitle().toString().equals(decimals6Option)) {
						decimalPattern = "#,##0.000000";
					}
				}
				convertValues();
				return true;
			}
		});
	}


	public void hesapMak(View v) {
		startActivity(new Intent(BC_icerik.this, PalmCalcActivity.class));
	}

	/**
	 * Blanks only the slots of the current category. setText("") fires onTextChanged, whose
	 * convertValues skips empty input and only refreshes, so the blanks show.
	 */
	public void temizle_bc(View v) {

		for (int j = 0; j < unitCounts[unitCategory]; j++) {
			convertedValues[j] = "";
		}
		inputField.setText("");
		refreshResults();
	}

	/**
	 * Set to four places in onCreate and replaced by the menus; used only under F1.
	 */
	private DecimalFormat decimalFormat;
	/**
	 * Shared by F2 and F3. It starts at two places while F1 starts at four.
	 */
	public String decimalPattern = "#,##0.00";

	// Fonksiyon to convert values
	// convertedValues dizisine sonuç değerleri ekler
	public void convertValues() {
		// Giriş geçerli bir sayı değilse hesaplama yapılmaz,
		// yalnızca liste yenilenir.
		if ((inputField.getText().toString().length() > 0)
				&& (!inputField.getText().toString().equals("."))
				&& (!inputField.getText().toString().equals("-"))
				&& (!inputField.getText().toString().equals("-."))
				&& (!inputField.getText().toString().equals("+"))
				&& (!inputField.getText().toString().equals(","))
				&& (!inputField.getText().toString().equals("-,"))) {
			// Seçilen kategorideki her birim için
			for (int i = 0; i < unitCounts[unitCategory]; i++) {
				// Çevrimi yapmak için giriş değerini orana çevir
				double convertedValue = 0;

				UnitFactors.load();
				// Linear units: value = ratios[i] / ratios[selected] * input. With ratios 1000 for
				// row i and 1 for the selected unit, input 2 gives 2000.
				if (unitCategory != 2) {
					// Commas become dots before parsing; any other text that does not parse throws
					// NumberFormatException.
					convertedValue = UnitFactors.ratios[unitCategory][i] / UnitFactors.ratios[unitCategory][selectedUnit]
							* Double.valueOf(inputField.getText().toString().replace(",", "."));
				} else if (unitCategory == 2) {		// Sıcaklık
					// Temperature is affine. The input becomes packed through the selected unit's
					// offset and divisor, then row i is packed times its divisor plus its offset.
					// Offsets and divisors must match by index in both steps.
					double packed = Double.valueOf(inputField.getText().toString().replace(",", "."));
					// Seçilen birim Kelvin ise
					if (selectedUnit == 0) {
						packed = (packed - 273.15) / 99.9838;
					}
					// Seçilen birim Celsius ise
					else if (selectedUnit == 1) {
						packed = (packed - 0.0) / 99.9839;
					}
					// Seçilen birim Fahrenheit ise
					else if (selectedUnit == 2) {
						packed = (packed - 32.0) / 179.97102;
					}
					// Seçilen birim Rankine ise
					else if (selectedUnit == 3) {
						packed = (packed - 491.67) / 179.97102;
					}
					// Seçilen birim Newton ise
					else if (selectedUnit == 4) {
						packed = (packed - 0.0) / 33.0;
					}
					// Seçilen birim Delisle ise
					else if (selectedUnit == 5) {
						packed = (packed - 150.0) / -150.0;
					}
					// Seçilen birim Réaumur ise
					else if (selectedUnit == 6) {
						packed = (packed - 0.0) / 80.0;
					}
					// Seçilen birim Rømer ise
					else if (selectedUnit == 7) {
						packed = (packed - 7.5) / 52.5;
					}
					// Index order 0..7 matches the selectedUnit branches and unitCounts[2]. For
					// the selected unit the value comes back unchanged: Fahrenheit 212 gives
					// packed 180 / 179.97102, and index 2 maps it back to 212.
					double[] kelvin = new double[8];
					double celsius = packed * 99.9839;
					packed = celsius / 99.9839;
					kelvin[0] = packed * 99.9838 + 273.15;
					kelvin[1] = celsius;
					kelvin[2] = packed * 179.97102 + 32.0;
					kelvin[3] = packed * 179.97102 + 491.67;
					kelvin[4] = packed * 33.0;
					kelvin[5] = packed * -150.0 + 150.0;
					kelvin[6] = packed * 80.0;
					kelvin[7] = packed * 52.5 + 7.5;
					convertedValue = kelvin[i];
				}

				// Sonuç değerini formatta uygun bicmideki dizeye dönüştür
				if (formatView.getText().toString().equals("F2")) {
					DecimalFormat formatter =
							(DecimalFormat) NumberFormat.getNumberInstance(Locale.GERMAN);

					formatter.applyPattern(decimalPattern);
					convertedValues[i] = formatter.format(convertedValue);
				}

				if (formatView.getText().toString().equals("F1")) {
					convertedValues[i] = decimalFormat.format(convertedValue);
				}

				if (formatView.getText().toString().equals("F3")) {
					DecimalFormat formatter =
							(DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
					formatter.applyPattern(decimalPattern);
					// Minimum and maximum are both set, so F3 shows exactly the chosen digits
					// whatever decimalPattern holds.
					if (decimalsView.getText().toString().equals(decimals2Option)) {
						formatter.setMaximumFractionDigits(2);
						formatter.setMinimumFractionDigits(2);
					}
					if (decimalsView.getText().toString().equals(decimals4Option)) {
						formatter.setMaximumFractionDigits(4);
						formatter.setMinimumFractionDigits(4);
					}
					if (decimalsView.getText().toString().equals(decimals6Option)) {
						formatter.setMaximumFractionDigits(6);
						formatter.setMinimumFractionDigits(6);
					}
					convertedValues[i] = formatter.format(convertedValue);
				}
			}
		}
		// Rejected input leaves convertedValues as they were, so the list keeps the last results.
		refreshResults();
	}

	// Listeyi yenile - ResultListView sonuçları görüntülenir, resultListView
	// için referans oluşturma
	public void refreshResults() {

		List<UnitRow> rowList = new ArrayList<>();

		for (int i = 0; i < unitCounts[unitCategory]; i++) {
			rowList.add(new UnitRow(unitNames[i], unitSymbols[i], convertedValues[i]));
		}
		// ListView özelleştirilmiş gösterimi
		UnitAdapter adapter = new UnitAdapter(this, R.layout.bc_list1, rowList);
		// ListView'ı güncellemek için özelleştirilmiş fonksiyon çağrılır
		resultListView.setAdapter(adapter);
		resultListView.setDivider(null);
		resultListView.invalidate();
	}

	public void kopyala_bc(View v) {
		// PopupMenu üzerinde bir referans oluşturma
		PopupMenu resultsMenu = new PopupMenu(BC_icerik.this, v);
		//Referans Menü yükünü oluştur
		Menu resultsPopupMenu = resultsMenu.getMenu();
		// Dönüştürülmüş değerleri menüye ekle
		if (Objects.equals(convertedValues[0], "") || Objects.equals(convertedValues[0], null)) {
			Toast.makeText(getApplicationContext(), getString(R.string.once_cevrim), Toast.LENGTH_SHORT).show();
		} else {
			for (int i = 0; i < unitCounts[unitCategory]; i++)
				// Her satır: sembol(Kısaltma) : Değer
				resultsPopupMenu.add(unitSymbols[i] + " : " + convertedValues[i]);
		}
		// Oluşturulan menüyü göster
		resultsMenu.show();
		// Menü öğesine tıklandığında ne yapacağı
		resultsMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			// Copies the tapped row reduced by the regex below. Every format shows decimals, so the
			// last separator is the decimal one: earlier (grouping) separators are dropped and a
			// decimal comma becomes a dot. The toast shows the text before that replacement.
			public boolean onMenuItemClick(MenuItem item) {
				// Panoya erişim için bir referans oluştur
				ClipboardManager clipboard =
						(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Eğer Degerler kopyalanacak ise regex sayesinde sadece sayı virgül noktalama işaretlerini koru
				String valueWithSymbol = item.getTitle().toString().replaceAll("[^0-9[-+],.]", "");
				// Koruduğun değerleri düz metin olarak hazırla
				String clipText = valueWithSymbol.replaceAll("[.,](?=.*[.,])", "");
				ClipData clip = ClipData.newPlainText("", clipText.replace(",", "."));
				// Panoya kopyala
				clipboard.setPrimaryClip(clip);
				// Değerleri Toast nesnesine göm
				Toast.makeText(getApplicationContext(), getString(R.string.panoya_kop) + valueWithSymbol,
						Toast.LENGTH_LONG).show();
				return true;
			}
		});
	}
	@Override
	public void onBackPressed() {
		finish();
	}
	/**
	 * Format choice: F1 and F2 rebuild their formatter from the current decimals label, while F3
	 * reads the label in convertValues.
	 */
	public void formatt(View v) {
		PopupMenu formatMenu = new PopupMenu(BC_icerik.this, v);
		formatMenu.getMenu().add(formatF1Label);
		formatMenu.getMenu().add(formatF2Label);
		formatMenu.getMenu().add(formatF3Label);
		formatMenu.show();
		formatMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				// The label is written first, and each branch then replaces it with the code that
				// convertValues compares against.
				formatView.setText(item.getTitle().toString());
				if (item.getTitle().toString().equals(formatF1Label)) {
					if (decimalsView.getText().toString().equals(decimals2Option)) {
						decimalFormat = new DecimalFormat("0.00");
					}
					if (decimalsView.getText().toString().equals(decimals4Option)) {
						decimalFormat = new DecimalFormat("0.0000");
					}
					if (decimalsView.getText().toString().equals(decimals6Option)) {
						decimalFormat = new DecimalFormat("0.000000");
					}
					formatView.setText("F1");
					convertValues();
				}
				if (item.getTitle().toString().equals(formatF2Label)) {
					if (decimalsView.getText().toString().equals(decimals2Option)) {
						decimalPattern = "#,##0.00";
					}
					if (decimalsView.getText().toString().equals(decimals4Option)) {
						decimalPattern = "#,##0.0000";
					}
					if (decimalsView.getText().toString().equals(decimals6Option)) {
						decimalPattern = "#,##0.000000";
					}
					formatView.setText("F2");
					convertValues();
				}
				if (item.getTitle().toString().equals(formatF3Label)) {
					formatView.setText("F3");
					convertValues();
				}
				return true;
			}
		});
	}

	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
	}
}
