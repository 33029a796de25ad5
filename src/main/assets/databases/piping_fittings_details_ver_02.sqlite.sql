-- piping_fittings_details_ver_02.sqlite: the fittings of each dimensions screen (menu), read by position:
-- title, keyword (<keyword>_header drawing, <keyword>_dbtable table, <keyword>_npslist/_dnlist/_ratings arrays),
-- notes page, text size, first dimension column, number of dimension columns, has rating, has reductions,
-- label x, y, anchor (1 left, 2 centre, 3 right) and direction (1 rotated) lists: one per dimension plus the spec.
-- Rows of a menu in spinner order; Flange Dimensions keeps the ASME B16.5 flanges first (the bolting screen keys on it).

CREATE TABLE piping_fittings_database(_id INTEGER PRIMARY KEY, menu TEXT, title TEXT, keyword TEXT, notes_page TEXT, text_size INTEGER, column_offset INTEGER, data_columns INTEGER, has_rating INTEGER, has_reductions INTEGER, x_locations TEXT, y_locations TEXT, anchors TEXT, directions TEXT);
INSERT INTO piping_fittings_database VALUES (1, 'BW Fittings Dimensions', '90° Long Radius Elbow', 'bw90lrelbow', 'butt-weld-elbows-dimensions-notes', 24, 4, 2, 0, 0, '250,250,480', '150,205,600', '2,2,3', '0,0,0');
INSERT INTO piping_fittings_database VALUES (2, 'BW Fittings Dimensions', '45° Long Radius Elbow', 'bw45lrelbow', 'butt-weld-elbows-dimensions-notes', 24, 4, 2, 0, 0, '250,250,480', '150,205,600', '2,2,3', '0,0,0');
INSERT INTO piping_fittings_database VALUES (3, 'BW Fittings Dimensions', '90° Short Radius Elbow', 'bw90srelbow', 'butt-weld-elbows-dimensions-notes', 24, 4, 2, 0, 0, '250,250,480', '150,205,600', '2,2,3', '0,0,0');
INSERT INTO piping_fittings_database VALUES (4, 'BW Fittings Dimensions', 'Equal Tee', 'bwequaltee', 'butt-weld-tees-dimensions-notes', 24, 4, 3, 0, 0, '250,250,250,480', '150,205,260,600', '2,2,2,3', '0,0,0,0');
INSERT INTO piping_fittings_database VALUES (5, 'BW Fittings Dimensions', 'Reducing Tee', 'bwreducingtee', 'butt-weld-tees-dimensions-notes', 24, 6, 4, 0, 1, '250,250,250,250,480', '150,205,260,315,600', '2,2,2,2,3', '0,0,0,0,0');
INSERT INTO piping_fittings_database VALUES (6, 'BW Fittings Dimensions', 'Concentric Reducer', 'bwconreducer', 'butt-weld-reducers-dimensions-notes', 24, 6, 3, 0, 1, '250,250,250,480', '150,205,260,600', '2,2,2,3', '0,0,0,0');
INSERT INTO piping_fittings_database VALUES (7, 'BW Fittings Dimensions', 'Cap', 'bwcap', 'butt-weld-caps-dimensions-notes', 24, 4, 3, 0, 0, '250,250,250,480', '150,205,260,600', '2,2,2,3', '0,0,0,0');
INSERT INTO piping_fittings_database VALUES (8, 'Flange Dimensions', 'Weld Neck Flange', 'flangewn', 'flanges-dimensions-notes', 24, 5, 6, 1, 0, '250,250,250,250,250,250,480', '150,205,260,315,370,425,600', '2,2,2,2,2,2,3', '0,0,0,0,0,0,0');
INSERT INTO piping_fittings_database VALUES (9, 'Flange Dimensions', 'Slip-On Flange', 'flangeso', 'flanges-dimensions-notes', 24, 5, 6, 1, 0, '250,250,250,250,250,250,480', '150,205,260,315,370,425,600', '2,2,2,2,2,2,3', '0,0,0,0,0,0,0');
INSERT INTO piping_fittings_database VALUES (10, 'Flange Dimensions', 'Blind Flange', 'flangeblind', 'flanges-dimensions-notes', 24, 5, 5, 1, 0, '250,250,250,250,250,480', '150,205,260,315,370,600', '2,2,2,2,2,3', '0,0,0,0,0,0');
INSERT INTO piping_fittings_database VALUES (11, 'Bolting Dimensions', 'Class 150 and 300 Flanges', 'boltingsdf150300', 'flange-bolting-notes', 24, 5, 8, 1, 0, '250,250,250,250,250,250,250,250,480', '150,205,260,315,370,425,480,535,600', '2,2,2,2,2,2,2,2,3', '0,0,0,0,0,0,0,0,0');
INSERT INTO piping_fittings_database VALUES (12, 'Bolting Dimensions', 'Class 600 Flanges', 'boltingsdf400above', 'flange-bolting-notes', 24, 5, 8, 1, 0, '250,250,250,250,250,250,250,250,480', '150,205,260,315,370,425,480,535,600', '2,2,2,2,2,2,2,2,3', '0,0,0,0,0,0,0,0,0');
INSERT INTO piping_fittings_database VALUES (13, 'SW Fittings Dimensions', '90° Elbow', 'sw90elbow', 'socket-weld-fittings-dimensions-notes', 24, 5, 2, 1, 0, '250,250,480', '150,205,600', '2,2,3', '0,0,0');
INSERT INTO piping_fittings_database VALUES (14, 'SW Fittings Dimensions', 'Tee', 'swtee', 'socket-weld-fittings-dimensions-notes', 24, 5, 2, 1, 0, '250,250,480', '150,205,600', '2,2,3', '0,0,0');
INSERT INTO piping_fittings_database VALUES (15, 'TH Fittings Dimensions', '90° Elbow', 'th90elbow', 'threaded-fittings-dimensions-notes', 24, 5, 2, 1, 0, '250,250,480', '150,205,600', '2,2,3', '0,0,0');
INSERT INTO piping_fittings_database VALUES (16, 'TH Fittings Dimensions', 'Tee', 'thtee', 'threaded-fittings-dimensions-notes', 24, 5, 2, 1, 0, '250,250,480', '150,205,600', '2,2,3', '0,0,0');
INSERT INTO piping_fittings_database VALUES (17, 'MSS Fittings Dimensions', 'Concentric Swage Nipple', 'mssswagednipples', 'swage-nipples-dimensions-notes', 24, 6, 3, 0, 1, '250,250,250,480', '150,205,260,600', '2,2,2,3', '0,0,0,0');
INSERT INTO piping_fittings_database VALUES (18, 'Valve Dimensions', 'Gate Valve', 'valvegate', 'valves-dimensions-notes', 24, 5, 2, 1, 0, '250,250,480', '150,205,600', '2,2,3', '0,0,0');
INSERT INTO piping_fittings_database VALUES (19, 'Valve Dimensions', 'Globe Valve', 'valveglobe', 'valves-dimensions-notes', 24, 5, 2, 1, 0, '250,250,480', '150,205,600', '2,2,3', '0,0,0');
INSERT INTO piping_fittings_database VALUES (20, 'Plugs and Bushings', 'Square Head Plug', 'pabsquareplug', 'plugs-and-bushings-dimension-notes', 24, 4, 3, 0, 0, '250,250,250,480', '150,205,260,600', '2,2,2,3', '0,0,0,0');
INSERT INTO piping_fittings_database VALUES (21, 'Plugs and Bushings', 'Hex Head Bushing', 'pabhexbushing', 'plugs-and-bushings-dimension-notes', 24, 4, 3, 0, 0, '250,250,250,480', '150,205,260,600', '2,2,2,3', '0,0,0,0');
INSERT INTO piping_fittings_database VALUES (22, 'Line Blanks Dimensions', 'Spectacle Blind', 'spbspectacle', 'line-blanks-dimensions-notes', 24, 5, 3, 1, 0, '250,250,250,480', '150,205,260,600', '2,2,2,3', '0,0,0,0');
INSERT INTO piping_fittings_database VALUES (23, 'Line Blanks Dimensions', 'Paddle Blank and Spacer', 'spbpaddle', 'line-blanks-dimensions-notes', 24, 5, 2, 1, 0, '250,250,480', '150,205,600', '2,2,3', '0,0,0');
