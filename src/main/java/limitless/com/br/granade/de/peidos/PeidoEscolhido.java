/*
 * Maps a spinner position to the raw resource id of one of seven clips.
 */
package limitless.com.br.granade.de.peidos;

public class PeidoEscolhido {
  
	 public Integer getPeido(int position){
		// Positions outside 0 to 6 return 0.
		Integer peido = 0;
		switch (position) {

		case 0:
			peido = R.raw.fart_1;

			break;

		case 1:
			peido = R.raw.fart_2;

			break;
		case 2:
			peido = R.raw.fart_3;

			break;
		case 3:
			peido = R.raw.fart_4;

			break;
		case 4:
			peido = R.raw.fart_5;
		
			break;
		case 5:
			peido = R.raw.fart_6;
		
			break;
		case 6:
			peido = R.raw.fart_7;
			
			break;
		}
		return peido;
	}
}
